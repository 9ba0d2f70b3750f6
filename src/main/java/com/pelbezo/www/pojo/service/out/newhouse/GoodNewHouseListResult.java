package com.pelbezo.www.pojo.service.out.newhouse;

import lombok.Data;

import java.io.Serializable;

/**
 * 好盘: a good new-house project on the home page.
 */
@Data
public class GoodNewHouseListResult implements Serializable {

    private Integer id;
    private String projectName;
    private Integer avgPrice;
    private String imgUrl;
}
