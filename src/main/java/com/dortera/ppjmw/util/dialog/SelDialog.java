/*
 * Selection dialog whose title and options depend on key. When the dialog is created, it asks
 * AllDataPresenter for the retrieval conditions matching key. It then builds a
 * SelInvestmentIndustryAdapter from the result and forwards whatever the adapter reports as picked
 * to the registered listener before dismissing. Cancel only dismisses. Until the presenter calls
 * back, the list has no adapter and shows nothing.
 */
package com.dortera.ppjmw.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortera.ppjmw.R;
import com.dortera.ppjmw.kuozhan.adapter.SelInvestmentIndustryAdapter;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.RetrievalConditionBean;
import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;
import com.dortera.ppjmw.util.dialog.contract.DialogListener;

/**
 * 选择框：key 为 "industry"（意向行业）或 "money"（投资金额）。
 * 点选一项后把 adapter 给出的 "a+b" 字符串交给 listener 并关闭。
 */
public class SelDialog extends Dialog {

    /**
     * Kept for the layout manager and the adapter, which are both created after construction.
     */
    private Context mContext;
    private String key;
    private DialogListener<Object> mDialogListener;
    private RecyclerView rvSel;

    public SelDialog(Context context, String key) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.key = key;
    }

    public void setConsultationListener(DialogListener<Object> mDialogListener) {
        this.mDialogListener = mDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sel);
        TextView tvTitle = findViewById(R.id.tv_sel_title);
        // The test uses contains, not equals: any key with money in it gets the investment-amount
        // title, and every other key gets the industry title.
        if (key.contains("money")) {
            tvTitle.setText("请选择投资金额");
        } else {
            tvTitle.setText("请选择意向行业");
        }
        findViewById(R.id.tv_sel_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rvSel = findViewById(R.id.rv_sel);
        rvSel.setLayoutManager(new LinearLayoutManager(mContext));
        // Runs only after rvSel has its layout manager, because the callback sets the adapter on
        // rvSel.
        loadData();
    }

    /**
     * 取条件列表，回来后装进列表
     */
    private void loadData() {
        new AllDataPresenter().getRetrievalCondition(key, new ReturnDataListener<RetrievalConditionBean>() {
            @Override
            public void onResultData(RetrievalConditionBean bean) {
                SelInvestmentIndustryAdapter adapter = new SelInvestmentIndustryAdapter(mContext, bean, key);
                adapter.setReturnDataListener(new ReturnDataListener<Object>() {
                    @Override
                    public void onResultData(Object o) {
                        // The picked object reaches the listener unchanged; the listener must be
                        // registered before any item can be tapped.
                        mDialogListener.onClick(SelDialog.this, o);
                        dismiss();
                    }
                });
                rvSel.setAdapter(adapter);
            }
        });
    }
}
