package com.obraren.vipgift.main.brand;

import com.obraren.vipgift.main.financing.DefaultFragment;

/**
 * The brand-buy tab: its page (the tab's url) in a web view, as DefaultFragment shows it.
 */
public class BrandBuyFragment extends DefaultFragment {
}
