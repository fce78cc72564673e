/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.branezo.liveapp.layout.verticalslidingtablayout;

public class Badge {
}
