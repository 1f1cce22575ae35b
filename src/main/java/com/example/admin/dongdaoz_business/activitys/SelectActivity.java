/*
 * Shows the strings passed in the "list" extra under the "title" extra, and returns the tapped
 * string as "key" plus, for most titles, an "id" through setResult. The title text alone selects
 * how the id is derived and which result code is used. The back icon or back key ends the screen
 * without a chosen item.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.adapter.ChooseStrAdapter;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;

import java.util.ArrayList;

public class SelectActivity extends Activity {

	private String title;
	private ArrayList<String> list;
	private ListView listView;
	private TextView tv_title_homepage;
	private ImageView ibBack;
	
	@TargetApi(18)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectlist);
		SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(SelectActivity.this,R.color.main_title));
		Intent intent=getIntent();
		title=intent.getStringExtra("title");
		list=intent.getStringArrayListExtra("list");
		initView();
	}

	private void initView() {
		ibBack = (ImageView) findViewById(R.id.ibBack);
		ibBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_title_homepage = (TextView) findViewById(R.id.tv_title_homepage);
		tv_title_homepage.setText(title);
		listView=(ListView) findViewById(R.id.selectList);
		// The adapter gets the whole incoming list, so row positions match indexes into list.
		ChooseStrAdapter adapter=new ChooseStrAdapter(this, new String());
		adapter.addAll(list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					
				Intent intent=new Intent();
				
				// Industry: the id is the position offset by 11, e.g. position 0 gives "11" and
				// position 3 gives "14".
				if("公司行业".equals(title)){
					intent.putExtra("key", list.get(position));
					intent.putExtra("id", (position+11)+"");
					setResult(1, intent);
				}
				// Company size: tapping the first row returns before finish, so the screen stays
				// open with no result; other rows return their position under result code 2.
				if("公司规模".equals(title)){
					intent.putExtra("key", list.get(position));
					if(position==0){
						return;
						}
					intent.putExtra("id", position+"");
					setResult(2, intent);
				}
				if("学历选择".equals(title)){
					// Education: the first row's id is "0", and other rows count from the end,
					// e.g. with 5 items position 1 gives "4" and position 4 gives "1".
					if(position==0){
						intent.putExtra("key", list.get(position));
						intent.putExtra("id",position+"");
						}
						else{
							intent.putExtra("key", list.get(position));
							// 学历id按列表倒序计算
							int m=list.size()-position;
							intent.putExtra("id", m+"");
						}
					
					setResult(1, intent);
				}
				// Salary range returns only the key, with no id.
				if("薪资范围".equals(title)){
					intent.putExtra("key", list.get(position));
					setResult(1, intent);
				}
				if("工作年限".equals(title)){
					intent.putExtra("key", list.get(position));
					intent.putExtra("id", position+"");
					setResult(1, intent);
				}
				
				
				// A title matching none of the cases finishes without setResult, so the caller
				// receives the default RESULT_CANCELED.
				finish();
			}
		});
		
		
	}



	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key sets RESULT_CANCELED and finishes; false is returned for every key,
		// including back.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			setResult(RESULT_CANCELED);
			finish();
		}
		return false;
	}
}
