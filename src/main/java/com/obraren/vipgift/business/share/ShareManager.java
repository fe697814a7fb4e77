package com.obraren.vipgift.business.share;

public class ShareManager {
}
