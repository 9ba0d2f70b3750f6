/*
 * One news item about a project: title, body text and publish time.
 */
package com.pelbezo.www.pojo.service.out.newhouse;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 楼盘动态
 */
@Data
public class NewHouseDynamicResult implements Serializable {

    private String title;
    private String content;
    private Date publishTime;
}
