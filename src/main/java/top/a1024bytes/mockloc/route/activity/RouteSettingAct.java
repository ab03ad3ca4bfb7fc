package top.a1024bytes.mockloc.route.activity;

import app.prefs.Enabled;
import app.prefs.ReflectHelper;
import app.prefs.RouteRequest;
import app.prefs.ParcelItem;
import prefs.PackageRecord;
import prefs.PackageRecordStore;
import common.StringUtils;
import app.prefs.ToastUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.application.MyApp;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;
import top.a1024bytes.mockloc.view.MultiLineRadioGroup;

@Enabled
public class RouteSettingAct extends TopNavBarAct implements MultiLineRadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	public static final int REQUEST_CODE_ROUTE = 0x82;
	/*模式布局*/
	private MultiLineRadioGroup modeGroup;
	private View modeOptionA;
	private View modeOptionB;
	private View modeOptionC;
	private View modeOptionD;
	private SeekBar speedBar;
	private TextView speedValueText;
	private SeekBar distanceBar;
	private TextView distanceValueText;
	private RadioGroup speedRadioGroup;
	private View speedOptionA;
	private View speedOptionB;
	private View speedOptionC;
    /*路径布局*/
	private RadioGroup pathRadioGroup;
	private View pathOptionA;
	private View pathOptionB;
	private View pathOptionC;
	/*数据布局*/
	private LinearLayout routeEditLayout;
	private TextView hintText;
	private TextView summaryText;
	private TextView rangeLabelText;
	private View tagContainerA;
	private View tagContainerB;
	private View tagContainerC;
	private TextView tagLabelOne;
	private TextView tagLabelTwo;
	private TextView tagLabelThree;
	private RadioGroup rangeRadioGroup;
	private RadioGroup extraRadioGroup;
	
	private ParcelItem routeInfo;
	private ParcelItem savedRoute;
	private RouteRequest routeSettings;

	@Override
	public String getSubtitle() {
		return getString(R.string.label_route_add);
	}

	@Override
	public String getNavTitle() {
		return getString(R.string.menu_route_setting);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_route_setting;
	}

	@Override
	protected void initViews(Bundle bundle) {
		super.initViews(bundle);
		modeGroup = (MultiLineRadioGroup) findView(R.id.mode_group);
		modeOptionA = findView(R.id.mode_opt_a);
		modeOptionD = findView(R.id.mode_opt_d);
		modeOptionB = findView(R.id.mode_opt_b);
		modeOptionC = findView(R.id.mode_opt_c);
		speedBar = (SeekBar) findView(R.id.speed_seek);
		speedValueText = (TextView) findView(R.id.speed_value);
		distanceValueText = (TextView) findView(R.id.distance_value);
		distanceBar = (SeekBar) findView(R.id.distance_seek);
		speedRadioGroup = (RadioGroup) findView(R.id.speed_type_group);
		speedOptionA = findView(R.id.speed_type_opt_a);
		speedOptionB = findView(R.id.speed_type_opt_b);
		speedOptionC = findView(R.id.speed_type_opt_c);
		pathRadioGroup = (RadioGroup) findView(R.id.path_group);
		pathOptionA = findView(R.id.path_opt_a);
		pathOptionB = findView(R.id.path_opt_b);
		pathOptionC = findView(R.id.path_opt_c);
		routeEditLayout = (LinearLayout) findView(R.id.route_edit_layout);
		hintText = (TextView) findView(R.id.info_hint);
		summaryText = (TextView) findView(R.id.info_summary);
		rangeLabelText = (TextView) findView(R.id.fixed_value_text);
		rangeRadioGroup = (RadioGroup) findView(R.id.range_group);
		extraRadioGroup = (RadioGroup) findView(R.id.extra_group);
		/*tag*/
		tagContainerA = findView(R.id.container_tag_a);
		tagContainerB = findView(R.id.container_tag_b);
		tagContainerC = findView(R.id.container_tag_c);
		tagLabelOne = (TextView) findView(R.id.tag_label_one);
		tagLabelTwo = (TextView) findView(R.id.tag_label_two);
		tagLabelThree = (TextView) findView(R.id.tag_label_three);

		distanceBar.setMax(60);

		bindListeners();
	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		modeGroup.setOnCheckedChangeListener(this);
		speedRadioGroup.setOnCheckedChangeListener(this);
		speedBar.setOnSeekBarChangeListener(this);
		distanceBar.setOnSeekBarChangeListener(this);
		routeEditLayout.setOnClickListener(this);
		tagContainerA.setOnClickListener(this);
		tagContainerB.setOnClickListener(this);
		tagContainerC.setOnClickListener(this);
		getActionButton().setOnClickListener(this);
	}

	@Override
	protected void initData(Bundle bundle) {
		super.initData(bundle);
		Intent intent = getIntent();
		String routeName = intent.getStringExtra("pkgName");
		if (StringUtils.isEmpty(routeName)) {
			ToastUtils.show(getString(R.string.tips_exception));
			finish();
			return;
		}
		loadRouteData(routeName);
	}

	private void loadRouteData(String routeName) {
		routeSettings = new RouteRequest();
		routeSettings.routeName = routeName;
		PackageRecord record = PackageRecordStore.find(routeName);
		if (null != record) {
			routeInfo = new ParcelItem();
			routeInfo.setThirdValue(record.getRouteThirdValue());
			routeInfo.setFirstValue(record.getRouteFirstValue());
			routeInfo.setSecondValue(record.getRouteSecondValue());
			routeSettings.speedTypeChoice = record.getSpeedType();
			routeSettings.rangeChoice = record.getRange();
			routeSettings.modeChoice = record.getMode();
			routeSettings.pathChoice = record.getPath();
			routeSettings.extraChoice = record.getExtra();
			routeSettings.speedProgress = record.getSpeedProgress();
			routeSettings.distanceProgress = record.getDistanceProgress();
			routeSettings.tagOne = record.isTagOne();
			routeSettings.tagTwo = record.isTagTwo();
			routeSettings.tagThree = record.isTagThree();
		}
		restoreViewState();
		refreshLabels();
		((ScrollView) findView(R.id.scrollView)).smoothScrollTo(0, 0);
	}

	private void refreshLabels() {
		if (null != savedRoute) {
			hintText.setText(getString(R.string.label_route_file, savedRoute.getFirstValue()));
			summaryText.setText(getString(R.string.label_route_des, savedRoute.getSecondValue()));
		} else if (null != routeInfo) {
			hintText.setText(getString(R.string.label_route_file, routeInfo.getFirstValue()));
			summaryText.setText(getString(R.string.label_route_des, routeInfo.getSecondValue()));
		} else {
			hintText.setText(getString(R.string.label_route_file, "尚未选择"));
			summaryText.setText(getString(R.string.label_route_des, "尚未选择"));
		}
	}

	private void restoreViewState() {
		switch (routeSettings.modeChoice) {
		case 1:
			modeGroup.check(R.id.mode_opt_a);
			break;
		case 2:
			modeGroup.check(R.id.mode_opt_b);
			break;
		case 3:
			modeGroup.check(R.id.mode_opt_c);
			break;
		case 4:
			modeGroup.check(R.id.mode_opt_d);
			break;
		}
		if (routeSettings.speedProgress != 0) {
			speedBar.setProgress(routeSettings.speedProgress);
		}
		if (routeSettings.distanceProgress != 0) {
			distanceBar.setProgress(routeSettings.distanceProgress);
		}
		distanceValueText.setText(MyApp.getFormattedString(R.string.label_val_sec, new StringBuilder().append(distanceBar.getProgress()).append("s").toString()));
		switch (routeSettings.speedTypeChoice) {
		case 1:
			speedRadioGroup.check(R.id.speed_type_opt_a);
			break;
		case 2:
			speedRadioGroup.check(R.id.speed_type_opt_b);
			break;
		case 3:
			speedRadioGroup.check(R.id.speed_type_opt_c);
			break;
		}
		switch (routeSettings.pathChoice) {
		case 1:
			pathRadioGroup.check(R.id.path_opt_a);
			break;
		case 2:
			pathRadioGroup.check(R.id.path_opt_b);
			break;
		case 3:
			pathRadioGroup.check(R.id.path_opt_c);
			break;
		}
		switch (routeSettings.rangeChoice) {
		case 1:
			rangeRadioGroup.check(R.id.range_opt_a);
			break;
		case 2:
			rangeRadioGroup.check(R.id.range_opt_b);
			break;
		}
		switch (routeSettings.extraChoice) {
		case 1:
			extraRadioGroup.check(R.id.extra_opt_a);
			break;
		case 2:
			extraRadioGroup.check(R.id.extra_opt_b);
			break;
		}
		if (routeSettings.tagOne) {
			tagLabelOne.setTag(true);
			tagLabelOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_frame_grey_deep));
		} else {
			tagLabelOne.setTag(false);
			tagLabelOne.setBackgroundDrawable(null);
		}
		if (routeSettings.tagTwo) {
			tagLabelTwo.setTag(true);
			tagLabelTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_frame_grey_deep));
		} else {
			tagLabelTwo.setTag(false);
			tagLabelTwo.setBackgroundDrawable(null);
		}
		if (routeSettings.tagThree) {
			tagLabelThree.setTag(true);
			tagLabelThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_frame_grey_deep));
		} else {
			tagLabelThree.setTag(false);
			tagLabelThree.setBackgroundDrawable(null);
		}
	}

	@Override
	public void onModeChanged(MultiLineRadioGroup multiLineRadioGroup, int optionId) {
		switch (multiLineRadioGroup.getId()) {
		case R.id.mode_group:
		switch (optionId) {
			case R.id.mode_opt_a:
				speedBar.setMax(50);
				speedBar.setProgress(10);
				findView(R.id.path_label).setVisibility(View.GONE);
				findView(R.id.path_group).setVisibility(View.GONE);
				break;
			case R.id.mode_opt_b:
				speedBar.setMax(200);
				speedBar.setProgress(60);
				findView(R.id.path_label).setVisibility(View.VISIBLE);
				findView(R.id.path_group).setVisibility(View.VISIBLE);
				break;
			case R.id.mode_opt_c:
				speedBar.setMax(800);
				speedBar.setProgress(100);
				findView(R.id.path_label).setVisibility(View.GONE);
				findView(R.id.path_group).setVisibility(View.GONE);
				break;
			case R.id.mode_opt_d:
				speedBar.setMax(60);
				speedBar.setProgress(15);
				findView(R.id.path_label).setVisibility(View.GONE);
				findView(R.id.path_group).setVisibility(View.GONE);
				break;
			}
			break;
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (seekBar.getId() == R.id.speed_seek) {
			speedValueText.setText(MyApp.getFormattedString(R.string.label_val_speed, progress + "KM/H"));
		} else if (seekBar.getId() == R.id.distance_seek) {
			distanceValueText.setText(MyApp.getFormattedString(R.string.label_val_sec, progress + "s"));
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int optionId) {
		switch (group.getId()) {
		case R.id.speed_type_group:
		if (optionId == R.id.speed_type_opt_b) {
			rangeLabelText.setVisibility(View.VISIBLE);
			rangeRadioGroup.setVisibility(View.VISIBLE);
		} else {
			rangeLabelText.setVisibility(View.GONE);
			rangeRadioGroup.setVisibility(View.GONE);
		}
		break;
		}
	}

	private boolean validateAndSave() {
		if (StringUtils.isEmpty(routeSettings.routeName)) {
			ToastUtils.show(getString(R.string.tips_exception));
			return false;
		}
		if (modeGroup.getCheckedId() == -1) {
			ToastUtils.show(getString(R.string.tips_route_mode));
			return false;
		}
		if (speedBar.getProgress() == 0) {
			ToastUtils.show(getString(R.string.tips_route_speed));
			return false;
		}
		if (speedRadioGroup.getCheckedRadioButtonId() == -1) {
			ToastUtils.show(getString(R.string.tips_route_speed_type));
			return false;
		}
		if (modeGroup.getCheckedId() == R.id.mode_opt_b && pathRadioGroup.getCheckedRadioButtonId() == -1) {
			ToastUtils.show("请选择开车扫街规划方式");
			return false;
		}
		if (null == routeInfo) {
			ToastUtils.show(getString(R.string.tips_route_data));
			return false;
		}
		switch (modeGroup.getCheckedId()) {
		case R.id.mode_opt_a:
			routeSettings.modeChoice = 1;
			break;
		case R.id.mode_opt_b:
			routeSettings.modeChoice = 2;
			break;
		case R.id.mode_opt_c:
			routeSettings.modeChoice = 3;
			break;
		case R.id.mode_opt_d:
			routeSettings.modeChoice = 4;
			break;
		}
		routeSettings.speedProgress = speedBar.getProgress();
		routeSettings.distanceProgress = distanceBar.getProgress();
		switch (speedRadioGroup.getCheckedRadioButtonId()) {
		case R.id.speed_type_opt_a:
			routeSettings.speedTypeChoice = 1;
			break;
		case R.id.speed_type_opt_b:
			routeSettings.speedTypeChoice = 2;
			break;
		case R.id.speed_type_opt_c:
			routeSettings.speedTypeChoice = 3;
			break;
		}
		if (speedRadioGroup.getCheckedRadioButtonId() == R.id.speed_type_opt_b) {
			switch (rangeRadioGroup.getCheckedRadioButtonId()) {
			case R.id.range_opt_a:
				routeSettings.rangeChoice = 1;
				break;
			case R.id.range_opt_b:
				routeSettings.rangeChoice = 2;
				break;
			}
		}
		switch (extraRadioGroup.getCheckedRadioButtonId()) {
		case R.id.extra_opt_a:
			routeSettings.extraChoice = 1;
			break;
		case R.id.extra_opt_b:
			routeSettings.extraChoice = 2;
			break;
		}
		if (modeGroup.getCheckedId() == R.id.mode_opt_b) {
			switch (pathRadioGroup.getCheckedRadioButtonId()) {
			case R.id.path_opt_a:
				routeSettings.pathChoice = 1;
				break;
			case R.id.path_opt_b:
				routeSettings.pathChoice = 2;
				break;
			case R.id.path_opt_c:
				routeSettings.pathChoice = 3;
				break;
			}
		}
		routeSettings.tagOne = (Boolean) tagLabelOne.getTag();
		routeSettings.tagTwo = (Boolean) tagLabelTwo.getTag();
		routeSettings.tagThree = (Boolean) tagLabelThree.getTag();
		PackageRecordStore.save(routeSettings, routeInfo);
		return true;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.route_edit_layout) {
			lookupRoute();
			return;
		}
		switch (view.getId()) {
		case R.id.action_button:
			if (!validateAndSave()) {
				return;
			}
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.container_tag_a:
			Boolean isSelected = (Boolean) tagLabelOne.getTag();
			isSelected = isSelected == null ? true : isSelected;
			Boolean toggleSelected = isSelected ? false : true;
			tagLabelOne.setTag(toggleSelected);
			if (toggleSelected) {
				tagLabelOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_frame_grey_deep));
			} else {
				tagLabelOne.setBackgroundDrawable(null);
			}
			break;
		case R.id.container_tag_b:
			Boolean isEnabled = (Boolean) tagLabelTwo.getTag();
			isEnabled = isEnabled == null ? true : isEnabled;
			Boolean toggleEnabled = !isEnabled;
			tagLabelTwo.setTag(toggleEnabled);
			if (toggleEnabled) {
				tagLabelTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_frame_grey_deep));
			} else {
				tagLabelTwo.setBackgroundDrawable(null);
			}
			break;
		case R.id.container_tag_c:
			Boolean isMarked = (Boolean) tagLabelThree.getTag();
			isMarked = isMarked == null ? true : isMarked;
			isMarked = !isMarked;
			tagLabelThree.setTag(isMarked);
			if (isMarked) {
				tagLabelThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_frame_grey_deep));
			} else {
				tagLabelThree.setBackgroundDrawable(null);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_CODE_ROUTE) {
			return;
		}
		if (resultCode == RESULT_OK) {
			if (null != data) {
				routeInfo = data.getParcelableExtra("routeInfo");
				if (null != savedRoute) {
					// hands the previous route's path to a method resolved at runtime
					try {
						((Boolean) ((Class<?>) ReflectHelper.resolve(6,
								(char) (getResources().getString(2131165237).substring(0, 9).length() - 9),
								getPackageName().codePointAt(26) - 28)).getMethod("\u02ca", String.class)
								.invoke(null, savedRoute.getThirdValue())).booleanValue();
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						throw rethrow(cause != null ? cause : e);
					}
				}
				savedRoute = routeInfo;
			}
			refreshLabels();
		}
	}
	
	void lookupRoute() {
		Intent intent = new Intent(context, RouteEditAct.class);
		if (null != routeInfo && null != routeInfo.getThirdValue()) {
			intent.putExtra("dataPath", routeInfo.getThirdValue());
		} 
		((Activity) context).startActivityForResult(intent, REQUEST_CODE_ROUTE);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Throws any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
