/*
 * A two-list district picker for the located city: the left list shows the areas under the current
 * city and the right list shows the sub-areas of the tapped left row, or of the first row before
 * any tap. Loading is a chain of "getdiqu" requests. First, the list for diqu=0 is matched by name
 * against app.nowCityName to get cityId. Then cityId fills the left list, and the first left id
 * fills the right list. Names and ids sit in parallel lists, so one row position indexes both.
 * Tapping a right row returns result code 5 with the combined name and the id; the back key
 * returns 0.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.Getdiqu;
import com.example.admin.dongdaoz_business.utils.VollayUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 简述:地区选择
 *
 */
public class SelectQuyu2 extends Activity {
	private ImageView ibBack;
	private ApplicationEntry app;
	private ListView leftLv;
	private ListView rightLv;

	/**
	 * Display names for each side. Each list pairs by index with its *DataId list below, so both
	 * must be filled and cleared together.
	 */
	private List<String> leftData;
	private List<String> rightData;
	private List<String> leftDataId;
	private List<String> rightDataId;
	/**
	 * Each adapter wraps the list object itself. Changing that list and then calling
	 * notifyDataSetChanged refreshes the view, so the lists must never be reassigned.
	 */
	private ArrayAdapter adapter1,adapter2;
	/**
	 * leftposition is kept so that a right-side tap can build the combined name from the left row
	 * the user picked last.
	 */
	private int leftposition,rightposition;
	/**
	 * Set from the diqu=0 response. If no entry matches the city name, it stays null, and string
	 * concatenation sends "diqu=null".
	 */
	private String cityId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectquyu);
		app = ApplicationEntry.getInstance();
		leftData = new ArrayList<String>();
		rightData = new ArrayList<String>();
		leftDataId = new ArrayList<String>();
		rightDataId = new ArrayList<String>();

		// The adapters are created before initView because initView attaches them to the
		// ListViews.
		adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, leftData);
		adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, rightData);

		initView();
		getData();
	}

	private void initView() {
		ibBack=(ImageView) findViewById(R.id.ibBack);
		ibBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SelectQuyu2.this.finish();
			}
		});

		leftLv = (ListView) findViewById(R.id.leftLv);
		leftLv.setAdapter(adapter1);
		leftLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				leftposition=position;
				// The position indexes leftDataId in step with leftData, and the matching id is
				// used as the parent for the right-side request.
				updateRightLv(leftDataId.get(position));	
			}
		});

		rightLv = (ListView) findViewById(R.id.rightLv);
		rightLv.setAdapter(adapter2);
		rightLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				rightposition=position;
				int selected=leftLv.getSelectedItemPosition();
				
				Intent intent=new Intent();
				// The result name is the left name, a space, then the right name. For example,
				// "Area" and "Sub" give "Area Sub".
				intent.putExtra("diqicn",leftData.get(leftposition)+" "+rightData.get(rightposition));				
				String Id=rightDataId.get(rightposition);
				intent.putExtra("diquid",rightDataId.get(rightposition));				
				
				// Result code 5 marks a real selection. The back key sends 0 instead.
				setResult(5,intent);
				finish();
			}
		});
	}

	private void updateRightLv(String id){
		String parm = "parm=getdiqu&diqu="+ id;
        StringRequest stringRequest = new StringRequest(app.requestUrl + VollayUtil.encodeUrl(parm), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            	// Both right lists are emptied before refilling, so a second left tap replaces the
            	// sub-areas rather than appending to them.
            	rightData.removeAll(rightData);
				rightDataId.removeAll(rightDataId);
				Gson gs = new Gson();
				Getdiqu getdiqu = gs.fromJson(response,
						Getdiqu.class);
				for (int i = 0; i < getdiqu.getList().size(); i++) {
					rightData.add(getdiqu.getList().get(i).getValue().toString());
					rightDataId.add(getdiqu.getList().get(i).getId().toString());
				}
				adapter2.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            // Failures are ignored, so the right list keeps whatever it showed before.
            @Override
            public void onErrorResponse(VolleyError error) {
            }

        });
        app.requestQueue.add(stringRequest);
	}
	
	// 获取地区信息
	public void getData() {
		String parm = "parm=getdiqu&diqu=0";
		StringRequest stringRequest = new StringRequest(app.requestUrl + VollayUtil.encodeUrl(parm), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Gson gs = new Gson();
				Getdiqu getdiqu = gs.fromJson(response,Getdiqu.class);
				for (int i = 0; i < getdiqu.getList().size(); i++) {
					// The first entry whose value equals the located city name wins, and the loop
					// stops there.
					if(app.nowCityName.equals(getdiqu.getList().get(i).getValue())){
						cityId=getdiqu.getList().get(i).getId();
						break;
					}
				}				
				String parm = "parm=getdiqu&diqu="+ cityId;
				StringRequest stringRequest = new StringRequest(app.requestUrl + VollayUtil.encodeUrl(parm), new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						Gson gs = new Gson();
						Getdiqu getdiqu = gs.fromJson(response,Getdiqu.class);
						for (int i = 0; i < getdiqu.getList().size(); i++) {
							// Left rows are appended without clearing. getData runs only from
							// onCreate, so they are filled once.
							leftData.add(getdiqu.getList().get(i).getValue().toString());
							leftDataId.add(getdiqu.getList().get(i).getId().toString());
						}
						adapter1.notifyDataSetChanged();
						// The first district is loaded into the right list at once, so the right
						// side is filled before any click. A city with no districts leaves it empty.
						if (leftDataId.size() > 0) {
							updateRightLv(leftDataId.get(0));
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
				app.requestQueue.add(stringRequest);

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
		app.requestQueue.add(stringRequest);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back ends the screen with result code 0 so the caller can tell it apart from a
		// selection.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			 setResult(0);
			 finish();	
		}	
		
		return false;
	}

}
