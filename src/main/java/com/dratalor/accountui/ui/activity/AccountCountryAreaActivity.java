/*
 * Shows a searchable list of country/area entries and lets the user pick one. initVariables takes
 * an optional default code from the launching intent. initView then loads every model from
 * CountryCodeRepository, fills the adapter, marks the entry with that code as selected and
 * publishes it to CountrySelectionStore. Typing in the search field narrows the adapter's shared
 * dataList by name or code. Tapping a row stores that model and finishes the activity. A press
 * outside the focused EditText closes the keyboard.
 */
package com.dratalor.accountui.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;

import app.account.log.CountryCodeRepository;
import app.core.ActivityFinisher;

import com.pelnemex.account.base.R$string;
import com.dratalor.account.main.R$id;
import com.dratalor.account.main.R$layout;
import com.dratalor.account.main.databinding.WxaccountActivityAccountCountryAreaBinding;

import selection.CountrySelectionStore;

import java.util.ArrayList;
import java.util.List;

public class AccountCountryAreaActivity extends BaseAccountActivity<WxaccountActivityAccountCountryAreaBinding> {

    public static final String DEFAULT_KEY = "default_key";

    /**
     * Full unfiltered list; filterDataByKey always rebuilds from it, so clearing the search
     * restores every entry.
     */
    private List<CountryCodeRepository.CountryModel> mCountryModelList;
    private CountryAdapter mAdapter;
    /**
     * initVariables overwrites this with the DEFAULT_KEY extra, when present, before initView reads it.
     */
    private String mDefaultCode = "+86";

    /**
     * The title bar's left icon finishes the same way as the back press and a row tap.
     */
    private final View.OnClickListener leftListener = v -> finishWithAnimation();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The focus check runs before the press is dispatched, so the keyboard closes as soon as
        // the user presses outside the field.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {//按下
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                closeKeyBord();
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies strictly outside its bounds; null
     * or any other view type gives false. Example: left 40, top 200, width 600, height 100 gives
     * right 640 and bottom 300, so a touch at (650, 250) is outside and returns true. Because the
     * comparisons are strict, a touch exactly on an edge such as x = 40 also counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {//判断点位置是不是在editText上
            int[] location = {0, 0};
            // Window coordinates are used so the bounds match the event coordinates seen at the
            // activity's dispatch level.
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean isStatusBarDark() {
        return true;
    }

    @Override
    public boolean isFitSystem() {
        return true;
    }

    @Override
    public void onWindowInsetsApplied(Insets insets) {
        // Pads the content by the system bar insets so it is not drawn beneath them.
        if (viewBinding.llContentContainer != null) {
            viewBinding.llContentContainer.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        }
    }

    @Override
    public void initVariables(Intent intent) {
        super.initVariables(intent);
        // With no extra, the field keeps its initial value.
        String defaultCode = intent.getStringExtra(DEFAULT_KEY);
        if (defaultCode != null) {
            mDefaultCode = defaultCode;
        }
    }

    @Override
    public void initView() {
        viewBinding.includeAccountTitle.ivLeft.setOnClickListener(leftListener);
        viewBinding.includeAccountTitle.tvRight.setVisibility(View.INVISIBLE);
        viewBinding.includeAccountTitle.tvTitle.setVisibility(View.VISIBLE);
        viewBinding.includeAccountTitle.tvTitle.setText(R$string.account_select_country_area);

        mCountryModelList = CountryCodeRepository.loadCountryModels(getApplicationContext());

        mAdapter = new CountryAdapter(this);
        // setDefaultCode searches dataList, so it must run after the list is filled; on an empty
        // list nothing gets selected.
        mAdapter.dataList.addAll(mCountryModelList);
        mAdapter.setDefaultCode(mDefaultCode);  // 设置选中的 code

        viewBinding.lvCountryCode.setAdapter(mAdapter);
        // position indexes the adapter's current, possibly filtered dataList, so it picks the
        // model the user actually sees.
        viewBinding.lvCountryCode.setOnItemClickListener((parent, view, position, id) -> {
            mAdapter.setSelectedData(position);
            // The choice is published before the activity finishes, so it is in place by the time
            // this screen closes.
            CountrySelectionStore.INSTANCE.select(mAdapter.selectedModel);
            mAdapter.notifyDataSetChanged();
            finishWithAnimation();
        });
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's full text on every change, which holds the same content as s.
                filterDataByKey(viewBinding.etSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Routes the system back press through the same finish path as the title icon.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishWithAnimation();
            }
        });
    }

    private void finishWithAnimation() {
        ActivityFinisher.finish(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewModel() {

    }

    /**
     * Builds a fresh result list and then swaps it into the adapter. Names are matched
     * case-insensitively. Codes are matched against the key only after it is lowercased, and since
     * contains covers startsWith, any substring matches. Example: key "chi" matches a name like
     * "China", and key "86" matches code "+86". An empty key restores the full list.
     */
    private synchronized void filterDataByKey(String key) {
        ArrayList<CountryCodeRepository.CountryModel> tempList = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            tempList.addAll(mCountryModelList);
        } else {
            // 遍历和里面查找符合key关键字的model，并添加到一个temp List里
            key = key.toLowerCase();  // 转为小写
            // The continue after a name match keeps each model from being added twice.
            for (CountryCodeRepository.CountryModel model : mCountryModelList) {
                String name = model.name.toLowerCase();
                if (name.startsWith(key) || name.contains(key)) {
                    tempList.add(model);
                    continue;
                }
                if (model.code.startsWith(key) || model.code.contains(key)) {
                    tempList.add(model);
                }
            }
        }
        // The adapter's list instance is final, so it is cleared and refilled in place rather than
        // replaced.
        mAdapter.dataList.clear();
        mAdapter.dataList.addAll(tempList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * ListView adapter over dataList; selectedModel marks which row shows as selected with its
     * icon.
     */
    public static final class CountryAdapter extends BaseAdapter {
        public final ArrayList<CountryCodeRepository.CountryModel> dataList = new ArrayList<>();
        public final LayoutInflater inflater;
        public CountryCodeRepository.CountryModel selectedModel;

        public CountryAdapter(AccountCountryAreaActivity activity) {
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public final int getCount() {
            return dataList.size();
        }

        @Override
        public final Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Row id is simply the position within the current list.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates a row view only when none can be recycled; recycled views carry their
            // ViewHolder in the tag to skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R$layout.wxaccount__layout_account_area_item, null, false);
                viewHolder = new ViewHolder();
                viewHolder.textView = convertView.findViewById(R$id.tv_content);
                viewHolder.iconView = convertView.findViewById(R$id.iv_icon);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CountryCodeRepository.CountryModel model = dataList.get(position);
            StringBuilder sb = new StringBuilder();
            // Row label takes the form "name (code)".
            sb.append(model.name)
                    .append(" (")
                    .append(model.code)
                    .append(")");
            // Selection is compared by name rather than position, so the mark stays on the right
            // row after filtering shifts positions.
            boolean select = false;
            if (selectedModel != null) {
                // 选中的模型存在，按照名字相同来定义选中状态
                select = selectedModel.name.equals(model.name);
            }
            viewHolder.textView.setText(sb.toString());
            viewHolder.textView.setSelected(select);
            // INVISIBLE rather than GONE keeps the icon's space, so row text does not shift.
            viewHolder.iconView.setVisibility(select ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }

        public final class ViewHolder {
            public TextView textView;
            public ImageView iconView;
        }

        /**
         * Selects the first model whose code equals code and publishes it to the store. If nothing
         * matches, selectedModel and the store are left unchanged. index follows the loop, so
         * dataList.get(index) is the model just matched. code must not be null, since equals is
         * called on it.
         */
        public void setDefaultCode(String code) {
            int index = 0;
            for (CountryCodeRepository.CountryModel model : dataList) {
                if (code.equals(model.code)) {
                    selectedModel = dataList.get(index);
                    CountrySelectionStore.INSTANCE.select(selectedModel);
                    break;
                }
                index++;
            }
        }

        /**
         * Also returns the chosen code; the row-tap handler reads selectedModel instead.
         */
        public String setSelectedData(int position) {
            selectedModel = dataList.get(position);
            return selectedModel.code;
        }
    }
}
