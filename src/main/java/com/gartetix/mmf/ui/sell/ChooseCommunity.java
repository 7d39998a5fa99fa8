/*
 * Runs the screen for picking a community: when the views are bound, it loads up to 10 saved
 * searches from the local database into the list, then hooks the search box up to a text watcher
 * and an editor-action listener. searchCommunity posts a typed name to a remote search endpoint,
 * and the reply goes to CommunitySearchCallback. The activity object itself is handed to each
 * listener, adapter and callback.
 */
package com.gartetix.mmf.ui.sell;

import android.view.LayoutInflater;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.gartetix.mmf.LocalDbHelper;
import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.Region;
import com.gartetix.mmf.pojo.SearchCommunity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.choose_community)
public class ChooseCommunity extends BaseTitleActivity {

    @ViewById(R.id.searchInput)
    EditText	searchInput;
    @ViewById(R.id.listView)
    ListView	resultList;
    PopupWindow popupWindow;
    ListView	popupList;
    LayoutInflater inflater;
    List<SearchCommunity> communities = new ArrayList<>();
    ArrayList<SearchCommunity> searchResults;
    private ArrayList<Region> regions = new ArrayList<>();

    int screenHeight;
    String searchKeyword;

    @AfterViews
    final void initViews() {

        // c is the context supplied by BaseTitleActivity; it is used again for the inflater below.
        LocalDbHelper dbHelper = new LocalDbHelper(c);
        DbUtils db = dbHelper.getDbUtils();

        // search history kept in the local database
        try {
            // This reads the time column in the query's default sort order and caps it at 10 rows,
            // and the returned list replaces the initial empty one.
            communities = db.findAll(Selector.from(SearchCommunity.class)
                    .orderBy("time").limit(10));
        } catch (DbException e) {
            // If the read fails, communities keeps its previous value, which is the empty list on
            // first load, so no adapter is set.
            e.printStackTrace();
        }

        // The null check guards against the query handing back no list; with no history, the list
        // view gets no adapter and no click listener.
        if (communities != null && communities.size() != 0){
            resultList.setAdapter(new ChooseCommunityAdapter(this));
            resultList.setOnItemClickListener(new CommunityItemClickListener(this));
        }

        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        inflater = LayoutInflater.from(c);
        // This keeps the soft keyboard closed when the screen opens, even though the search box
        // exists.
        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        searchInput.addTextChangedListener(new CommunityInputWatcher(this));
        searchInput.setOnEditorActionListener(new CommunitySearchEditorListener(this));

    }



    @Click(R.id.back)
    final void onBackClick(){
        finish();
    }

    final void searchCommunity(String community) {
        // An empty keyword sends no request; any other value is posted as community_name and
        // answered asynchronously.
        if (!"".equals(community)) {
            HttpUtils httpUtils = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("community_name", community);
            httpUtils.send(HttpMethod.POST, "http://api.example/apiv3/api_for_android/search_communityname_android", params,
                    new CommunitySearchCallback(this));
        }
    }


}
