/*
 * Issues football score requests through Api and passes the parsed responses to single-method
 * callbacks. getImmediately picks an endpoint from the current selection option, then filters the
 * data, computes minutes and marks followed matches before handing the response on. Both
 * getResults overloads build a parameter map and share executeResults, which delivers either the
 * response or null. addAttention turns request outcomes into status codes, and the static helpers
 * format ranking and team text or build a sample list.
 */
package com.branezo.liveapp.score.football.service;

import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.entity.ImdlRes;
import com.branezo.liveapp.score.football.entity.Immediately;
import com.branezo.liveapp.score.football.entity.ResultBean;
import com.branezo.liveapp.score.football.entity.ResultsRes;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FootballService
{
    public interface FbCallback{ void result( ImdlRes imdlRes );}
    
	public void getImmediately( FbCallback callback)
	{
		String url = HttpConst.ADDRESS_FOOTBALL_IMMEDIATELY;
		int currentOptions_immediately = SelectService.getCurrentOptions_immediately();
		// Options 2, 3 and 4 select their own endpoints; any other value keeps the immediately
		// endpoint.
		if(currentOptions_immediately==2)
			url = HttpConst.ADDRESS_FOOTBALL_JCZQ;
		else if(currentOptions_immediately==3)
			url = HttpConst.ADDRESS_FOOTBALL_BJDC;
		else if(currentOptions_immediately==4)
			url = HttpConst.ADDRESS_FOOTBALL_LOTTERY;
        Api.requestScoreImdl_fb(url,new RequestCallback< ImdlRes >()
        {
            @Override
            public void onSucceed( ImdlRes res )
            {//过滤赛程，计算分钟，添加已关注记录
            
                // These three steps edit res.getData() in place before the callback sees it, and
                // each receives the current league-match setting, which AttentionService reads as
                // its aggregation flag.
                SelectService.filter( res.getData() , SelectService.getCurrentLeagueMatch() );
                SelectService.countMinutes( res.getData() , SelectService.getCurrentLeagueMatch() );
                AttentionService.addNativeAttemtion( res.getData() , SelectService.getCurrentLeagueMatch() );
                

                callback.result( res );
            }
        
            @Override
            public void onFailed( int code , String msg )
            {
                // Failure and error both deliver null, so callers cannot tell them apart.
                callback.result( null );
            }
        
            @Override
            public void onError()
            {
                callback.result( null );

            }
        } );
	}
    
    public interface ResultsCallback{ void result( ResultsRes resultsRes );}
    
    public void getResults( String ids , int type,ResultsCallback callback)
    {
        Map< String , Object > map = new HashMap<>();
        // ids is sent only when StringUtils.isNotNull accepts it; type is always sent.
        if( StringUtils.isNotNull( ids ) )
            map.put( "ids" , ids );
        map.put( "type" , type );
    
        executeResults( map , callback );
    }
    
    public void getResults( int type , String time , ResultsCallback callback)
    {
	    ViseLog.d("赛程日期："+time);
        Map< String , Object > map = new HashMap<>();
        // A missing time still sends the date key, with an empty value.
        if( StringUtils.isNotNull( time ) )
            map.put( "date" , time );
        else
            map.put( "date" , "" );
        
        // With TO_SELECT on, the current "others" option becomes matchType; otherwise matchType is
        // 0.
        if(SelectConst.TO_SELECT)
            map.put( "matchType" , SelectService.getCurrentOptions_others() );
        else
            map.put( "matchType" , 0);
        
        map.put( "type" , type );
    
        executeResults( map , callback );
    }
    
    private void executeResults( Map<String,Object> map , ResultsCallback callback )
    {
        Api.requestScoreResult_fb( map,new RequestCallback< ResultsRes >()
        {
            @Override
            public void onSucceed( ResultsRes resultsRes )
            {
                // Both branches pass the response unchanged, so callers must check getCode
                // themselves.
                if( resultsRes.getCode()!=200 )
                {
                    callback.result( resultsRes );
                }
                else
                    callback.result( resultsRes );
            }
        
            @Override
            public void onFailed( int code , String msg )
            {
                // A failed or errored request delivers null instead of a response.
                callback.result( null );

            }
        
            @Override
            public void onError()
            {
                callback.result( null );

            }
        } );
    }
    
    
    public interface AttentionCallback{ void result( int state );}
    
    
    //设置已关注
    public static void setHasAttention( List< ResultBean > result )
    {
        // A null list is ignored; every bean is set to 1 whatever its previous value.
        if( result != null )
            for( ResultBean rr : result )
                rr.setCo(1);
    }

    //关注系列
    public void addAttention( String matchIds , final Integer status,AttentionCallback attentionCallback)
    {
        // Success reports 200, a server failure passes its own code, and a transport error reports
        // 100.
        Api.addMatchAttention_fb( matchIds , status , new RequestCallback< String >()
        {
            @Override
            public void onSucceed( String String )
            {
                attentionCallback.result( 200 );
            }
        
            @Override
            public void onFailed( int code , String msg )
            {
                attentionCallback.result( code );
            }
        
            @Override
            public void onError()
            {
                attentionCallback.result( 100 );
            }
        } );
    }
    
    
    /*********************************
     *生成测试用的即时赛程列表
     ********************************/
    public static List get(){
        // Builds twenty entries that share every field except the name suffix, which runs 0 to 19.
        List< Immediately > lists = new ArrayList<>();
        Immediately li;
        for (int i=0;i<20;i++){
            li = new Immediately();
            li.setName("泰大学联"+i);
            li.setTime("16:00");
            li.setRound("中场");
            li.setTeam_left("杜尔兹特帮");
            li.setTeam_right("古利亚兰奇胡提");
            li.setScore("1-0");
            li.setWeek("周二");
            li.setNumber("001");
            li.setResult_01("2");
            li.setResult_02("1");
            li.setResult_03("\u25582 ");
            li.setResult_04("2");
            li.setResult_05("1");
            li.setResult_06("1");
            li.setResult_07("1");
            li.setResult_final("半0-0");
            lists.add(li);
        }
        return lists;
    }

    //获得球队前的(排名)
	public static String getRanking(String pmRanking )
	{
		// "3" becomes "[3]"; a value StringUtils.isNotNull rejects gives "".
		if(StringUtils.isNotNull(pmRanking))
			return "["+pmRanking+"]";
		return "";
	}

	public static String getTeamName_left( String homeCor,String homeName )
	{
		// Returns homeCor as given; getTeamName_right does the same with awayCor.
		return homeCor;
	}    
	
	public static String getTeamName_right( String awayCor ,String awayName)
	{
		return awayCor;
	}


}
