package com.obraren.vipgift.business.ad.bean;

public class DspInfo {
}
