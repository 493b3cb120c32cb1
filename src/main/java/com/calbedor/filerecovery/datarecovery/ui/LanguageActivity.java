/*
 * Shows a fixed list of languages with flags, marks the one whose name matches the name stored in
 * App, and saves a new choice when a row is tapped. initData builds the list and hands that same
 * list object to LanguageAdapter, so flags changed here show once the adapter is notified. A tap
 * clears every flag, sets the tapped one, saves name and code in App and recreates the activity.
 * The new instance's onCreate runs initData again and re-marks the row from the saved name.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.calbedor.filerecovery.datarecovery.App;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityLanguageBinding;
import com.calbedor.filerecovery.datarecovery.ui.adapter.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;

import x.Language;
import x.OnLanguageListener;

public class LanguageActivity extends BaseActivity implements OnLanguageListener {
    private LanguageAdapter languageAdapter;
    private List<Language> languages;
    private ActivityLanguageBinding binding;

    private void clickBtn() {
        binding.btnBack.setOnClickListener(v -> finish());
    }

    /**
     * Matching is by display name, not code, because codes repeat: "pt" serves Portuguese and
     * Brazilian, "es" serves Spanish and Argentina. Saving "Brazilian" marks only that row even
     * though both rows share "pt".
     */
    private void initData() {
        languages = new ArrayList<>();
        languages.add(new Language("en", R.drawable.ic_en, "English", false));
        languages.add(new Language("es", R.drawable.ic_es, "Spanish", false));
        languages.add(new Language("pt", R.drawable.ic_pt, "Portuguese", false));
        languages.add(new Language("pt", R.drawable.ic_br, "Brazilian", false));
        languages.add(new Language("id", R.drawable.ic_in, "Indonesia", false));
        languages.add(new Language("ko", R.drawable.ic_kr, "Korean", false));
        languages.add(new Language("es", R.drawable.ic_ar, "Argentina", false));
        languages.add(new Language("ja", R.drawable.ic_jp, "Japan", false));
        languages.add(new Language("tr", R.drawable.ic_tr, "Turkey", false));
        languages.add(new Language("th", R.drawable.ic_th, "Thailand", false));
        languages.add(new Language("se", R.drawable.ic_sw, "Sweden", false));
        languages.add(new Language("ms", R.drawable.ic_ms, "Malaysia", false));
        languages.add(new Language("fr", R.drawable.ic_fr, "France", false));
        languages.add(new Language("it", R.drawable.ic_it, "Italy", false));
        languages.add(new Language("de", R.drawable.ic_de, "Germany", false));

        // If the stored name matches none of the entries, no row is marked.
        for (Language language : languages) {
            if (language.getName().equals(App.getInstance().getLanguageName())) {
                language.setSelected(true);
            }
        }

        languageAdapter = new LanguageAdapter(languages, this, LanguageActivity.this);
        binding.recyclerView.setAdapter(languageAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        initData();
        clickBtn();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onLanguageClick(Language language, int position) {
        for (Language lang : languages) {
            lang.setSelected(false);
        }

        languages.get(position).setSelected(true);

        languageAdapter.notifyDataSetChanged();
        // Both values are written before recreate() so the rebuilt activity reads the new name in
        // initData.
        App.getInstance().setLanguageName(language.getName());
        App.getInstance().setLanguageCode(language.getCode());
        recreate();
    }
}
