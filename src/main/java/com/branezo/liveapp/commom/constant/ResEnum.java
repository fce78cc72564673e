/*
 * Maps the token and login error codes 20001 to 20007 to their messages. The static lookups scan
 * values() in declaration order, and isLogin treats any code outside this set as a logged-in
 * result.
 */
package com.branezo.liveapp.commom.constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接口返回值枚举 20001-20007
 */
public enum ResEnum {
	E_20001(20001, "令牌已过期,请重新登录"),
	E_20002(20002, "令牌已重置"),
	E_20003(20003, "被迫下线"),
	E_20004(20004, "未登录,请重新登录后操作"),
	E_20005(20005, "令牌校验失败"),
	E_20006(20006, "授权信息为空"),
	E_20007(20007, "令牌刷新失败");

	// 成员变量
	public String value;
	public int key;
	// 构造方法
	ResEnum(int key, String value) {
		this.value = value;
		this.key = key;
	}
	// get set 方法
	public int getKey() {
		return key;
	}
	/**
	 * Enum constants are single shared instances, so a change made here is seen by every caller of
	 * that constant.
	 */
	public void setKey(int key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}

	// 查询所有
	public static List<Map<Integer,String>> queryAll(){
		// Each map holds exactly one code-to-message entry, and the list follows declaration
		// order, so index 0 holds 20001.
		List<Map<Integer,String>> list = new ArrayList<>();
		for(ResEnum re : ResEnum.values()){
			Map<Integer,String> map = new HashMap<>();
			map.put(re.getKey(),re.getValue());
			list.add(map);
		}
		return list;
	}

	public static String getValueByKey(int key){
		for(ResEnum re : ResEnum.values()){
			if(re.getKey() == key){
				return re.getValue();
			}
		}
		// Unknown codes such as 0 or 20008 give an empty string rather than null.
		return "";
	}

	/**
	 * Returns false for any of the seven codes, e.g. 20004, and true for every other code, e.g.
	 * 200.
	 */
	public static boolean isLogin(int key){
		ResEnum [] res = ResEnum.values();
		for(ResEnum re : res){
			if(re.getKey() == key){
				return false;
			}
		}

		return true;
	}
}
