package com.obraren.vipgift.business.mall;

public class AnalysisOrdersManager {
}
