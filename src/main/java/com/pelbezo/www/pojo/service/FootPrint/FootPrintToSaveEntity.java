/*
 * Lombok bean carrying a footprint to be saved: the login key, the customer, the house and its
 * type, and a validity flag.
 */
package com.pelbezo.www.pojo.service.FootPrint;

import java.io.Serializable;

import lombok.Data;

/**
 * 新增足迹参数，key 为登录 key
 */
@Data
public class FootPrintToSaveEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    /**
     * The underscore is kept in the accessor names, so Lombok generates getCust_id and setCust_id.
     */
    private String cust_id;
    /** 房源类型：1 出售，2 租赁，其他 新房 */
    private String type;
    private String houseId;
    private Boolean isValid;
}
