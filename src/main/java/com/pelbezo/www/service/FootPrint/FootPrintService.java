package com.pelbezo.www.service.FootPrint;

import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.FootPrint.FootPrintToQueryEntity;
import com.pelbezo.www.pojo.service.FootPrint.FootPrintToSaveEntity;

public interface FootPrintService {
	/**
	 * 
	 * @Title:查询用户足迹
	 * @param：@param key 接口调用身份信息
	 * @param：@param type 房源类型
	 * @param：@param pageNum 页号
	 * @param：@param pageSize 每页几条
	 * @param：@return
	 * @return：WebPage<FootPrintToQueryEntity>
	 */
	public WebPage<FootPrintToQueryEntity> queryFootPrintByCustId(String key,String type,int pageNum,int pageSize);
	/**
	 * 
	 * @Title:新增用户足迹
	 * @param：@param footPrintToSaveEntity
	 * @param：@return
	 * @return：boolean
	 */
	public boolean saveFootPrint(FootPrintToSaveEntity footPrintToSaveEntity);
	/**
	 * 
	 * @Title: 查询用户足迹数量
	 * @param：@param key 接口调用身份信息
	 * @param：@return
	 * @return：FootPrintToQueryEntity
	 */
	public FootPrintToQueryEntity queryFootPrintCountByCustId(String key);
	/**
	 * 
	 * @Title： 删除用户足迹
	 * @param：@param id
	 * @param：@return
	 * @return：boolean
	 */
	public boolean deleteFootPrint(String id);
	
}
