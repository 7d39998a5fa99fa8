package com.gartetix.mmf.ui;

import com.google.gson.b.a_2;

import java.util.ArrayList;

/**
 * Carries the ArrayList of String type for Gson parsing.
 */
final class SearchKeywordTypeToken extends
    a_2<ArrayList<String>> {
  final SearchKeywordCallback parent;

  SearchKeywordTypeToken(
      final com.gartetix.mmf.ui.SearchKeywordCallback searchKeywordCallback) {
    super();
    parent = searchKeywordCallback;
  }

}
