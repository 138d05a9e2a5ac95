/*
 * ButterKnife binding for the ask form. It looks up ten views by id in a given view tree, stores
 * them in the fragment's fields, and routes clicks on five of them to a single
 * onViewClicked(View), which tells them apart by id. Each clickable view is also kept in a field
 * of its own so unbind can remove its listener. unbind nulls every field and listener and throws
 * if called a second time.
 */
package com.dortera.ppjmw.ui.fragment.ask;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;
import com.dortera.ppjmw.util.widget.WidgetTextView;

public class AskFragment_ViewBinding implements Unbinder {
  private AskFragment target;

  /**
   * Kept so unbind can still reach the views after the fragment's fields are cleared.
   */
  private View askTypeClickView;
  private View askMoneyClickView;
  private View askOkClickView;
  private View askUserxClickView;
  private View askMyClickView;

  /**
   * Takes the root view directly and has no window-based form. Each required lookup throws if its
   * id is missing, so the layout must contain all ten ids.
   */
  public AskFragment_ViewBinding(final AskFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ask_type, "field 'askType' and method 'onViewClicked'");
    target.askType = Utils.castView(view, R.id.ask_type, "field 'askType'", WidgetTextView.class);
    askTypeClickView = view;
    // After one click on any debounced view, further clicks are ignored until the main thread runs
    // the re-enable post, so a double tap on submit runs validation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the fragment's switch on its id picks the branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_money, "field 'askMoney' and method 'onViewClicked'");
    target.askMoney = Utils.castView(view, R.id.ask_money, "field 'askMoney'", WidgetTextView.class);
    askMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handling use findRequiredViewAsType, which also checks the view's
    // class.
    target.askCity = Utils.findRequiredViewAsType(source, R.id.ask_city, "field 'askCity'", EditText.class);
    target.askName = Utils.findRequiredViewAsType(source, R.id.ask_name, "field 'askName'", EditText.class);
    target.askPhone = Utils.findRequiredViewAsType(source, R.id.ask_phone, "field 'askPhone'", EditText.class);
    target.askText = Utils.findRequiredViewAsType(source, R.id.ask_text, "field 'askText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ask_ok, "field 'askOk' and method 'onViewClicked'");
    target.askOk = Utils.castView(view, R.id.ask_ok, "field 'askOk'", TextView.class);
    askOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.askCheck = Utils.findRequiredViewAsType(source, R.id.ask_checkbox, "field 'askCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ask_userx, "field 'askUserx' and method 'onViewClicked'");
    target.askUserx = Utils.castView(view, R.id.ask_userx, "field 'askUserx'", TextView.class);
    askUserxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_my, "field 'askMy' and method 'onViewClicked'");
    target.askMy = Utils.castView(view, R.id.ask_my, "field 'askMy'", ImageView.class);
    askMyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AskFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.askType = null;
    target.askMoney = null;
    target.askCity = null;
    target.askName = null;
    target.askPhone = null;
    target.askText = null;
    target.askOk = null;
    target.askCheck = null;
    target.askUserx = null;
    target.askMy = null;

    // Detaching each listener releases the anonymous classes that hold the fragment.
    askTypeClickView.setOnClickListener(null);
    askTypeClickView = null;
    askMoneyClickView.setOnClickListener(null);
    askMoneyClickView = null;
    askOkClickView.setOnClickListener(null);
    askOkClickView = null;
    askUserxClickView.setOnClickListener(null);
    askUserxClickView = null;
    askMyClickView.setOnClickListener(null);
    askMyClickView = null;
  }
}
