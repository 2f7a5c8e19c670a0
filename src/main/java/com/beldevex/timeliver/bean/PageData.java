package com.beldevex.timeliver.bean;

/**
 * 分页数据的基类（PageDataDiary 继承它）
 */
public class PageData {
}
