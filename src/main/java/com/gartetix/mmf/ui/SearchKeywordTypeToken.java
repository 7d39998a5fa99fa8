package com.gartetix.mmf.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Carries the ArrayList of String type for Gson parsing.
 */
final class SearchKeywordTypeToken extends
    TypeToken<ArrayList<String>> {
  final SearchKeywordCallback parent;

  SearchKeywordTypeToken(
      final com.gartetix.mmf.ui.SearchKeywordCallback searchKeywordCallback) {
    super();
    parent = searchKeywordCallback;
  }

}
