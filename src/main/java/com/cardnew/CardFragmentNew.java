/*
 * Lists the talents near the current location and opens a talent's profile or the map. Each
 * onResume calls getData, which reads the shared location in ApplicationEntry. If there is none,
 * getData shows the locating text and starts a one-shot LocationClient through locate, whose
 * callback stores the fix and calls getData again. The request runs on the io scheduler. Its
 * answer replaces the contents of list on the main thread, the same list the adapter reads by
 * reference, and notifyDataSetChanged then redraws it.
 */
package com.cardnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.activitys.NearbyMapJobActivity;
import com.example.admin.dongdaoz_business.activitys.TalentInformation3_homepage3;
import com.example.admin.dongdaoz_business.adapter.CommonAdapter2;
import com.example.admin.dongdaoz_business.adapter.ViewHolder;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.NearbyTalents;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.VollayUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The 附近 tab of the home page: the talents near the current location, and the way to the map.
 */
public class CardFragmentNew extends Fragment {
    /**
     * The adapter and the click handler share this list by reference, so a ListView position
     * indexes straight into it; it is only changed on the main thread, in onNext.
     */
    private final List<NearbyTalents.ListEntity> list = new ArrayList<>();
    private CommonAdapter2<NearbyTalents.ListEntity> adapter;
    private TextView tvNearbyState;
    private LocationClient locClient;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cardfragmentnew, null);
        tvNearbyState = (TextView) view.findViewById(R.id.tvNearbyState);
        ListView listView = (ListView) view.findViewById(R.id.listview);
        // Each row shows the name, the wanted job after a fixed prefix, and the region and
        // education joined by two spaces.
        adapter = new CommonAdapter2<NearbyTalents.ListEntity>(getActivity(), list, R.layout.item_nearby) {
            @Override
            public void convert(ViewHolder holder, NearbyTalents.ListEntity item, int position) {
                holder.setText(R.id.name, item.getRealname());
                holder.setText(R.id.tv_yixiangjob, "意向职位：" + item.getZhiweicn());
                holder.setText(R.id.tv_diqu, item.getDiqucn() + "  " + item.getXuelicn());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent it = new Intent(getActivity(), TalentInformation3_homepage3.class);
                // Only the member's guid goes to the profile screen, under the key memberguid.
                it.putExtra("memberguid", list.get(position).getMemberguid());
                startActivity(it);
            }
        });
        view.findViewById(R.id.btnMap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NearbyMapJobActivity.class));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from a profile or the map refreshes the list.
        getData();
    }

    /** The home page's first fix may come after this tab has resumed: asks for one and loads with it. */
    private void locate() {
        // A non-null client means a request is already running, so repeated resumes do not start a
        // second one.
        if (locClient != null) {
            return;
        }
        locClient = new LocationClient(getActivity());
        locClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The client is stopped and dropped on the first answer, so each locate yields at
                // most one fix and a later call can start afresh.
                locClient.stop();
                locClient = null;
                if (location != null) {
                    // A location that is already stored is kept; this fix only fills the gap when
                    // none exists.
                    if (ApplicationEntry.mLocation == null) {
                        ApplicationEntry.mLocation = location;
                    }
                    // The fix may arrive after the fragment has left its activity, so getData,
                    // which updates the views, runs only while it is attached. A null location
                    // loads nothing, and the text stays on the locating message until the next
                    // resume.
                    if (isAdded()) {
                        getData();
                    }
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        locClient.setLocOption(option);
        locClient.start();
    }

    /** Asks for the talents within 5 km, as the nearby list does. */
    private void getData() {
        BDLocation location = ApplicationEntry.mLocation;
        if (location == null) {
            tvNearbyState.setText("正在定位…");
            locate();
            return;
        }
        // Longitude comes before latitude: a fix at latitude 39.9 and longitude 116.4 sends
        // jingweidu=116.4,39.9. Zhiwei is sent empty, and only the first page of at most 100 is
        // requested.
        String parm = "parm=GetFujinRencai&jingweidu=" + location.getLongitude() + "," + location.getLatitude()
                + "&Zhiwei=&distance=5000&pageSize=100&pageNum=1";
        String url = ApplicationEntry.getInstance().requestCompanyUrl + VollayUtil.encodeUrl(parm);
        NetWorkUtils.getMyAPIService().getNearByListData(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NearbyTalents>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list keeps the rows it showed before; only the state text changes.
                        tvNearbyState.setText("附近人才加载失败");
                    }

                    @Override
                    public void onNext(NearbyTalents response) {
                        // Clearing first means that a reply whose state is not 1, or that has no
                        // list, leaves the list empty and shows the none-nearby text instead of
                        // stale rows.
                        list.clear();
                        if (response.getState() == 1 && response.getList() != null) {
                            list.addAll(response.getList());
                        }
                        tvNearbyState.setText(list.isEmpty() ? "附近暂无人才" : "附近" + list.size() + "位人才");
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
