package com.pelbezo.www.pojo.service.out.comm;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * One group of the site map with its links.
 */
@Data
public class WebMapList implements Serializable {

    private String title;
    private List<NavigationBar> links;
}
