/*
 * A new-house project's detail, bundling its base fields with lists of images, price records,
 * presale permits, opening dates, delivery dates and room types.
 */
package com.pelbezo.www.pojo.service.out.newhouse;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 新房楼盘详情 with its images, prices, permits, dates and room types.
 */
@Data
public class NewHouseDetailResult implements Serializable {

    private Integer id;
    private String projectName;
    private String address;
    /** 均价(元/平米) */
    private Integer avgPrice;
    private String developer;
    private List<NewHouseImgList> imgList;
    private List<NewHousePriceDetailResult> priceList;
    private List<PresalePermitResult> preSellNoList;
    private List<OpenDateResult> openDateList;
    /**
     * Delivery dates use RoomTimeResult, whose roomTime field holds each date.
     */
    private List<RoomTimeResult> deliverDateList;
    private List<NewHouseTypeList> roomTypeList;
}
