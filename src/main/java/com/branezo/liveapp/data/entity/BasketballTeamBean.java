package com.branezo.liveapp.data.entity;

public class BasketballTeamBean {
}
