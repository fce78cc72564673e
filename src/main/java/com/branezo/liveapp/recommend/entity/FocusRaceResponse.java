package com.branezo.liveapp.recommend.entity;

import com.dralario.chat.base.model.BaseResponseBean;

import java.util.List;

/**
 * 推荐关注接口响应类
 */

public class FocusRaceResponse extends BaseResponseBean<List<FocusRace>> {

}
