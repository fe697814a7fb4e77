/*
 * Builds the search page from its intent. The searchEntrance extra labels the results and goes
 * with each search, the hint extra fills an empty box, and a keyWord extra, if given, is put in
 * the box and searched as the page opens. A search starts from the keyboard's search action or the
 * search button, shows the results layout and posts a runnable. On creation the overlay fades out
 * while the content fades in, each over 300 ms.
 */
package com.obraren.vipgift.main.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.business.activity.BaseActivity;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.search.view.SearchResultLayout;

/**
 * 搜索页: a search box with the hint passed in, and the result pages below it. A keyword passed in
 * is searched at once.
 */
@Route(path = "/search/SearchActivity")
public class SearchActivity extends BaseActivity {
    View contentView;
    View overlayView;
    private EditText searchEdit;
    private SearchResultLayout resultLayout;
    private String searchEntrance;
    private String hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        contentView = findViewById(R.id.content_view);
        overlayView = findViewById(R.id.overlay_view);
        searchEdit = (EditText) findViewById(R.id.et_search);
        resultLayout = (SearchResultLayout) findViewById(R.id.search_result_layout);
        searchEntrance = getIntent().getStringExtra("searchEntrance");
        // Set before any search runs, including the one started from a keyWord extra below.
        resultLayout.setSearchText(searchEntrance);
        // This is done here, ahead of the keyWord search at the end of onCreate.
        resultLayout.setFragmentManager(getSupportFragmentManager());
        hint = getIntent().getStringExtra("hint");
        // Without a hint extra, the box keeps the hint from its layout.
        if (!TextUtils.isEmpty(hint)) {
            searchEdit.setHint(hint);
        }
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                // Other actions return false, so the editor's default handling still runs.
                return false;
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        AlphaAnimation overlayAnim = new AlphaAnimation(1f, 0f);
        overlayAnim.setDuration(300);
        overlayAnim.setAnimationListener(new SearchActivityVisibilityListener(this));
        overlayView.startAnimation(overlayAnim);
        AlphaAnimation showAnim = new AlphaAnimation(0f, 1f);
        showAnim.setDuration(300);
        showAnim.setAnimationListener(new SearchActivityAnimListener(this));
        contentView.startAnimation(showAnim);

        String keyWord = getIntent().getStringExtra("keyWord");
        if (!TextUtils.isEmpty(keyWord)) {
            // The keyword goes through the box, so search reads and trims it just like typed text.
            searchEdit.setText(keyWord);
            search();
        }
    }

    /** The box gets the focus as the page shows. */
    void onShowAnimStart() {
        searchEdit.requestFocus();
    }

    /** Searches the box's text, or the hint passed in when it is empty. */
    private void search() {
        // For example, "  shoes " searches "shoes", while a blank box with the hint "phone"
        // searches "phone".
        String keyWord = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            keyWord = hint;
        }
        if (TextUtils.isEmpty(keyWord)) {
            // With no text and no hint, nothing happens and the results stay as they were.
            return;
        }
        resultLayout.setVisibility(View.VISIBLE);
        // searchEntrance is passed in both trailing arguments, and it is null when the extra was
        // not given.
        resultLayout.search(keyWord, searchEntrance, searchEntrance);
        // Hands a runnable built with this activity to ThreadHelper for the UI thread, and only
        // after a non-empty search.
        ThreadHelper.runOnUiThread(new SearchActivityTrackRunnable(this));
    }
}
