package com.obraren.vipgift.business.ad.thirdparty;

public class ThirdPartyAdLoader {
}
