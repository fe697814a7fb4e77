package com.obraren.vipgift.main.category;

import com.obraren.vipgift.main.financing.DefaultFragment;

/**
 * The category tab: its page (the tab's url) in a web view, as DefaultFragment shows it.
 */
public class CategoryFragment extends DefaultFragment {
}
