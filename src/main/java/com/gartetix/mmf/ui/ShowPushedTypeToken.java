package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.google.gson.b.a_2;

/**
 * Carries the generic PageInfo of SimpleHouse type for Gson parsing.
 */
final class ShowPushedTypeToken extends a_2<PageInfo<SimpleHouse>> {
  final ShowPushedCallback parent;

  ShowPushedTypeToken(final ShowPushedCallback parent) {
    super();
    this.parent = parent;
  }

}
