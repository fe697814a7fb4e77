package com.obraren.vipgift.business.ad.dsp;

public class DspAdLoader {
}
