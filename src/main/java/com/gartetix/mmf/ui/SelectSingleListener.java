/*
 * Relays a selection index to SelectSingleView's listener as "value---key"; for example, values[i]
 * "2" and keys[i] "B" give "2---B". Without a listener, selectedText is not updated either.
 */
package com.gartetix.mmf.ui;

final class SelectSingleListener implements com.gartetix.mmf.view.OnItemSelectedListener {
  final SelectSingleView view;

  SelectSingleListener(final SelectSingleView view) {
    super();
    this.view = view;
  }


  @Override
  public final void onItemSelected(final int i) {
    if (view.listener != null) {
      view.selectedText = view.keys[i];
      view.listener.onSelected(view.values[i] + "---" + view.keys[i]);
    }
  }
}
