/*
 * Declares an empty data-access class with no fields or methods.
 */
package com.branezo.liveapp.score.basketball.attention.dao;

public class BbAttentionDao {

}
