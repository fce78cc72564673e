/*
 * Keeps a local record of followed football matches and uses it to mark match lists. Static
 * wrappers over FbAttentionDao find, insert and delete records by match id. The addNativeAttemtion
 * variants walk league-grouped or flat match lists and set co to 1 for each match that has a local
 * record. getAttemtionCount sends the stored ids to FootballService, syncs the store with the
 * reply and reports a count through AtCallback, while the remaining methods reconcile or refresh
 * ResultBean lists against the same store.
 */
package com.branezo.liveapp.score.football.service;

import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.football.dao.FbAttentionDao;
import com.branezo.liveapp.score.football.entity.Attention;
import com.branezo.liveapp.score.football.entity.FbMatchViewRes;
import com.branezo.liveapp.score.football.entity.FbScoreMatchRes;
import com.branezo.liveapp.score.football.entity.LeagueMatchBean;
import com.branezo.liveapp.score.football.entity.LeagueMatchScoreBean;
import com.branezo.liveapp.score.football.entity.ResultBean;

import java.util.List;

public class AttentionService
{


	public static void delete( int matchId )
	{
		FbAttentionDao.delete( matchId );
	}

	/**
	 * Returns null when no record exists for the id; every caller in this class treats a non-null
	 * result as "followed".
	 */
	public static Attention find( int matchId )
	{
		Attention attention = FbAttentionDao.findById( matchId );

		return attention;
	}

	public static List< Attention > findAll()
	{

		List< Attention > attentions = FbAttentionDao.findAll();

		return attentions;
	}

	/**
	 * 将本地已关注的比赛标记为已关注
	 *
	 * @param res
	 */
	public static void addNativeAttemtion( FbMatchViewRes res , boolean isAggregation)
	{
		// Aggregated responses group matches under leagues; a null league list leaves the response
		// untouched.
		if(isAggregation) {
			if(res.getLeagueMatch()!=null) {
				for (LeagueMatchBean bean : res.getLeagueMatch()) {
					for (int i = 0; i < bean.getMatchs().size(); i++) {
						// Matches already at 1 skip the lookup, so each unmarked match costs
						// exactly one DAO query.
						if (bean.getMatchs().get(i).getCo() != 1) {
							Attention attention = find(bean.getMatchs().get(i).getId());
							if (attention != null) {
								bean.getMatchs().get(i).setCo(1);
							}
						}
					}
				}
			}

		}
		else
		{
			//非聚合
			for (int i=0;i<res.getMatchs().size();i++)
			{
				// The flat branch reads getMatchs directly with no null check, so the flat list
				// must be present when isAggregation is false.
				if( res.getMatchs().get(i).getCo()!=1 )
				{
					Attention attention = find( res.getMatchs().get(i).getId() );
					if( attention != null )//本地已关注，显示已关注
					{
						res.getMatchs().get(i).setCo(1);
					}

				}
			}

		}

	}

	/**
	 * 将本地已关注的比赛标记为已关注
	 *
	 * @param res
	 */
	public static void addNativeAttemtion_index( FbScoreMatchRes res , boolean isAggregation)
	{
		// Same marking as addNativeAttemtion, but over FbScoreMatchRes, whose league groups are
		// LeagueMatchScoreBean.
		if(isAggregation) {
			if(res.getLeagueMatch()!=null) {
				for (LeagueMatchScoreBean bean : res.getLeagueMatch()) {
					for (int i = 0; i < bean.getMatchs().size(); i++) {
						if (bean.getMatchs().get(i).getCo() != 1) {
							Attention attention = find(bean.getMatchs().get(i).getId());
							if (attention != null) {
								bean.getMatchs().get(i).setCo(1);
							}
						}
					}
				}
			}

		}
		else
		{
			//非聚合
			for (int i=0;i<res.getMatchs().size();i++)
			{
				if( res.getMatchs().get(i).getCo()!=1 )
				{
					Attention attention = find( res.getMatchs().get(i).getId() );
					if( attention != null )//本地已关注，显示已关注
					{
						res.getMatchs().get(i).setCo(1);
					}

				}
			}

		}

	}

	/**
	 * 将本地已关注的比赛标记为已关注
	 *
	 * @param list
	 */
	public static void addNativeAttemtion( List< ResultBean > list )
	{
		{
			// All records are loaded once and compared in nested loops, so 30 matches against 5
			// records means 150 id comparisons.
			List< Attention > attentions = findAll();
			// An empty store or empty list returns with nothing marked.
			if(attentions!=null&&attentions.size()!=0&&list.size()!=0)
			{
				for(int i=0;i<list.size();i++)
				{
					int listid = list.get(i).getId();
					for (int a=0;a<attentions.size();a++)
					{
						int attentonId = attentions.get(a).getId();
						if(attentonId==listid)
							list.get(i).setCo(1);
					}

				}
			}
		}

	}

	/**
	 * The record holds only the match id; every other field keeps its default.
	 */
	public static void insert( int matchId )
	{
		Attention attention = new Attention();
		attention.setMatchId( matchId );
		FbAttentionDao.insert( attention );
	}

	public static void insert( ResultBean res )
	{
		Attention attention = new Attention();
		attention.setMatchId( res.getId() );
		FbAttentionDao.insert( attention );
	}

	public static void insert( BBDTMain matchs )
	{

	}

	/**
	 * Non-static, unlike the rest of the class, and reports its count only through the callback
	 * handed to getResults.
	 */
	public void getAttemtionCount( AtCallback callback)
	{
		List<Attention> list = findAll();
		StringBuilder stringBuilder=new StringBuilder();

		String ids=null;
		// With match ids 12 and 34 the builder holds "12,34,"; the next step cuts the trailing
		// comma to give "12,34".
		if(list!=null&&list.size()!=0)
		{
			for(Attention attention:list)
			{
				stringBuilder.append(attention.getMatchId()+",");
			}
		}
		// With no records ids stays null, and getResults then leaves the ids parameter out of the
		// request.
		if(!stringBuilder.toString().equals(""))
			ids=stringBuilder.substring(0,stringBuilder.length()-1);

		new FootballService().getResults(ids, 2, res -> {

			try
			{
				if( res != null && res.getData() != null && res.getData().getResult() != null )
				{//先更新本地的关注数据
					List<ResultBean> result = res.getData().getResult();
					//移除或添加关注
					if( result != null && result.size() > 0 )
					{
						// Every returned match missing from the store is inserted, so after a
						// reply the store covers all matches the server returned.
						for( ResultBean bean : result )
						{
							Attention attention = find( bean.getId() );
							if( attention == null )
								insert( bean );
						}
					}
					else if( list != null && list.size() > 0 )
					{
						// An empty result clears every record loaded at the start of the method.
						for( Attention att : list )
							delete( att.getMatchId() );
					}

					// The reported count is the size of the server's result list, sent only after
					// the sync finished without an exception.
					callback.result( res.getData().getResult().size() ); // 没有异常才返回
				}
				else
					callback.result( 0 );
			}
			catch( Exception e )
			{
				e.printStackTrace();
				// Any exception thrown while syncing is printed and reported as a count of 0.
				callback.result( 0 );

			}

		} );
	}

	/**
	 * 移除不对的
	 * @param attentionAll
	 */
	public static void addNativeAttemtion_count( List<ResultBean> attentionAll)
	{

		// Appends placeholder ResultBeans, carrying only an id, for locally stored matches absent
		// from attentionAll.
		List< Attention > attentions = findAll();
		if(attentions!=null&&attentions.size()!=0)
		{
			// With an empty server list, every local record becomes a placeholder.
			if(attentionAll.size()==0)
			{
				for(int b=0;b<attentions.size();b++)
				{
					int att_match_id = attentions.get(b).getId();
					ResultBean item = new ResultBean();
					item.setId(att_match_id);

					attentionAll.add(item);
				}

			}
			else
			{
				// Walks backwards so removing index a does not shift entries still to be visited;
				// records [A,B,C] with B in attentionAll leave [A,C] to append.
				for(int a=attentions.size()-1;a>=0;a--)
				{
					int att_match_id = attentions.get(a).getMatchId();
					for (int m=0;m<attentionAll.size();m++)
					{
						int match_id = attentionAll.get(m).getId();
						if(att_match_id==match_id)
						{
							attentions.remove(a);
						}
					}
				}
				//attentions是正确的关注
				for(int b=0;b<attentions.size();b++)
				{
					int att_match_id = attentions.get(b).getId();
					ResultBean item = new ResultBean();
					item.setId(att_match_id);

					attentionAll.add(item);
				}


			}

		}



	}

	/**
	 * 刷新筛选列表的本地关注
	 *
	 * @param res
	 */
	public static void nativeAttemtionRefreshToList( List< ResultBean > res )
	{
		{


			// findAll only gates on a non-empty store; each item is then checked with its own find
			// call, and items without a record keep their current co.
			List< Attention > attentions = findAll();
			if( attentions != null && attentions.size() != 0 && res != null && res.size() != 0 )
			{
				for( int i = 0; i < res.size(); i++ )
				{
					int listid = res.get( i ).getId();
					Attention attention = find(listid);
					if(attention!=null)
					{
						res.get(i).setCo(1);
					}
				}
			}
		}

	}


	/**
	 * Receives the followed-match count; 0 signals an empty reply or a failure.
	 */
	public interface AtCallback
	{
		void result( int attemtionCount );
	}

}
