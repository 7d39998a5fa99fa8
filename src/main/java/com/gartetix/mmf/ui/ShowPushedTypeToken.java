/*
 * TypeToken subclass that carries PageInfo<SimpleHouse> as a runtime type for Gson in
 * ShowPushedCallback, and holds that callback as parent.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.google.gson.reflect.TypeToken;

final class ShowPushedTypeToken extends TypeToken<PageInfo<SimpleHouse>> {
  final ShowPushedCallback parent;

  ShowPushedTypeToken(final ShowPushedCallback parent) {
    super();
    this.parent = parent;
  }

}
