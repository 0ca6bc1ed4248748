/*
 * Shows a paged list of apps for a category and group id taken from the fragment arguments, and
 * keeps each row in step with downloads and installs. loadData posts page, limit, cateId and
 * groupId, parses the JSON list and, after a 300 ms delay on the shared handler, hands any
 * non-empty result to AppsRefreshTask. onRefresh and onLoadMore reset or advance pageNumber before
 * calling loadData. CacheHelper reports download task events through the CacheListener methods,
 * which all pass the task to updateTaskState. A package receiver, registered in initData and
 * unregistered in onDestroy, reports installs and replacements to InstallListCallback.
 */
package com.lormedex.ydn.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Handler;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.aop.PermissionsAspect;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.helper.CacheHelper;
import com.lormedex.ydn.helper.CacheListener;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.adapter.AppClassifyAdapter;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.annotation.MethodPermissions;
import app.receiver.PackageChangeReceiver;
import app.ui.callback.AppClassifyDetailListener;
import app.ui.callback.AppClassifyDownloadListener;
import app.ui.callback.AppDownloadStateAction;
import app.ui.callback.AppsRefreshTask;
import app.ui.callback.InstallListCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 应用分类Fragment
 */
public class AppsClassifyFragment extends TitleBarFragment<MActivity> implements OnRefreshLoadMoreListener, CacheListener {

	/**
	 * Static join point built once in the static initializer and passed to each join point that i
	 * creates.
	 */
	public static final JoinPoint.StaticPart joinPointFactory;
	/**
	 * Holds the MethodPermissions annotation after i first reads it by reflection; later calls
	 * reuse it.
	 */
	public static Annotation buttonClickAnnotation;

	@BindView(R.id.recycleview)
	public WrapRecyclerView recycleview;
	@BindView(R.id.mRefreshLayout)
	public SmartRefreshLayout mRefreshLayout;

	public int cateId;
	public int groupId;
	/**
	 * Page being requested. It starts at 1, is reset to 1 on refresh and is raised on load-more.
	 * It is lowered again when a load-more page fails or comes back empty, so the next load-more
	 * asks for the same page.
	 */
	public int pageNumber = 1;  // 请求第几页
	public AppClassifyAdapter adapter;
	public CacheHelper cacheHelper;
	public PackageChangeReceiver receiver;

	/**
	 * Handler bound to the looper of the thread that builds the fragment. It runs the delayed list
	 * updates, and onDestroy drops any that are still pending.
	 */
	public Handler handler = new Handler();

	@Override
	public int getLayoutId() {
		return R.layout.fragment_apps_classify;
	}

	@Override
	public void initData() {
		// Both ids fall back to 1 when the arguments do not hold them.
		cateId =getBundle().getInt("cateId",1);
		groupId = getBundle().getInt("groupId",1);
		cacheHelper = new CacheHelper(getContext());
		cacheHelper.setCacheListener(this);
		mRefreshLayout.setOnRefreshLoadMoreListener(this);
		adapter = new AppClassifyAdapter(this.getContext());
		adapter.itemListener = new AppClassifyDownloadListener(this);
		adapter.idListener = new AppClassifyDetailListener(this);
		adapter.setHasStableIds(true);
		recycleview.setAdapter(adapter);
		// The first load uses mode 1, which adds items but never finishes a refresh or load-more,
		// since no gesture is in progress.
		loadData(1);

    receiver = new PackageChangeReceiver();
		receiver.listener = new InstallListCallback(this);
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
    intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
    // Package broadcasts carry a package: data URI, so without this scheme the filter would match
    // none of them.
    intentFilter.addDataScheme("package");
		// A failed registration is only logged, so the list still loads but gets no install
		// updates.
		try {
			requireActivity().registerReceiver(receiver,intentFilter);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	// mode: 1 首次加载，2 下拉刷新，3 上拉加载更多
	public final void loadData(int mode){
		// Requests 20 items of pageNumber, which callers set first. With code 0, a non-empty list
		// is queued through addItemsDelayed. In mode 3 an empty list means the end: the page is
		// stepped back and no-more-data is shown. Any other code, a parse exception or a network
		// failure ends the active spinner and, in mode 3, undoes the page increment. Example: on
		// page 3, load-more sets 4; if that fails, pageNumber goes back to 3.
		HashMap<String, Object> map = new HashMap<>();
		map.put("page",pageNumber);
		map.put("limit",20);
		map.put("cateId",cateId);
		map.put("groupId",groupId);
		EasyHttp.post(this)
				.api(YdnApi.appLyList)
				.json(map)
				.request(new HttpCallback<>(new OnHttpListener() {
					@Override
					public void onSucceed(Object result) {
						Logger.d(result.toString());
						try {
							com.alibaba.fastjson.JSONObject parse = com.alibaba.fastjson.JSON.parseObject(result.toString());
							// If code is absent, unboxing the null Integer throws, and the catch
							// block below treats it as a failure.
							int code = parse.getInteger("code");
							String msg = parse.getString("msg");
							if (code == 0){
								com.alibaba.fastjson.JSONObject data = parse.getJSONObject("data");
								String list = data.getString("list");
								List<AppEntity> jsonList = com.alibaba.fastjson.JSON.parseArray(list, AppEntity.class);
								if (mode == 1){
									if(jsonList != null && jsonList.size() != 0) {
										addItemsDelayed(jsonList,mode);
									}
								}else if (mode == 2){
									if(jsonList != null && jsonList.size() != 0) {
										addItemsDelayed(jsonList,mode);
									}
									// Refresh finishes its spinner whether or not the list is
									// empty.
									if (mRefreshLayout != null) {
										mRefreshLayout.finishRefresh();
									}
								}else {
									if (jsonList != null && jsonList.size() != 0){
										addItemsDelayed(jsonList,mode);
										if (mRefreshLayout != null){
											mRefreshLayout.finishLoadMore();
										}
									}else {
										pageNumber--;
										if (mRefreshLayout != null){
											mRefreshLayout.finishLoadMoreWithNoMoreData();
										}
									}
								}

							}else {
								if (mode == 2){
									if (mRefreshLayout != null) {
										mRefreshLayout.finishRefresh();
									}
								}else if (mode == 3){
									pageNumber--;
									if (mRefreshLayout != null) {
										mRefreshLayout.finishLoadMore();
									}
								}
								// Shows the server's msg for any non-zero code, in every mode.
								toast(msg);
							}
						} catch (Exception e) {
							// Parse errors show no toast; in mode 1 they are only logged.
							if (mode == 2){
								if (mRefreshLayout != null) {
									mRefreshLayout.finishRefresh();
								}
							}else if (mode == 3){
								pageNumber--;
								if (mRefreshLayout != null) {
									mRefreshLayout.finishLoadMore();
								}
							}
							e.printStackTrace();
						}
					}

					@Override
					public void onFail(Exception e) {
						toast(e.getMessage());
						if (mode == 2){
							if (mRefreshLayout != null) {
								mRefreshLayout.finishRefresh();
							}
						}else if (mode == 3){
							pageNumber--;
							if (mRefreshLayout != null) {
								mRefreshLayout.finishLoadMore();
							}
						}
					}
				}));
	}

	@SuppressLint("SuspiciousIndentation")
	@Override
	public void onDestroy() {
		if(cacheHelper != null)
			cacheHelper.unRegister();
		// A null token removes every pending callback, so queued AppsRefreshTask runs never reach
		// a destroyed view.
		if(handler != null) handler.removeCallbacksAndMessages(null);
        try {
            // unregisterReceiver throws when the receiver was never registered, for example after
            // a failed registerReceiver; catching it lets super.onDestroy still run.
            if (null != receiver) requireActivity().unregisterReceiver(receiver);
        }catch (Exception e){
            e.printStackTrace();
        }
		super.onDestroy();
	}

	// 下拉刷新
	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		pageNumber = 1;
		loadData(2);
	}


	// 上拉加载更多
	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		// Raised before the request; loadData lowers it again if this page yields nothing.
		pageNumber++;
		loadData(3);
	}

	private void addItemsDelayed(List<AppEntity> strings,int mode) {
		// Defers the adapter update by 300 ms; the task receives the fragment, the items and the
		// mode.
		handler.postDelayed(new AppsRefreshTask(this,strings,mode), 300);
	}

	/**
	 * 下载按钮点击，执行前先申请存储权限
	 * @param downloadEntity
	 * @param tag
	 * @param pos
	 */
	@MethodPermissions({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
	public final void i(DownloadEntity downloadEntity, int tag, int pos) {
		// Runs the download action through PermissionsAspect. A join point is built from the
		// static part and the three arguments, and this fragment plus those arguments are wrapped
		// in an AppDownloadStateAction closure. aroundJoinPoint then gets the closure and the
		// storage-permission annotation and decides whether to proceed.
		try {
			JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, new Object[]{downloadEntity, tag, pos});
			PermissionsAspect aspect = PermissionsAspect.aspectOf();
			org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = new AppDownloadStateAction(new Object[]{this, downloadEntity, tag, pos, joinPoint}).linkClosureAndJoinPoint(69648);
			Annotation annotation = buttonClickAnnotation;
			if (annotation == null) {
				annotation = AppsClassifyFragment.class.getDeclaredMethod("i", DownloadEntity.class, Integer.TYPE, Integer.TYPE).getAnnotation(MethodPermissions.class);
				buttonClickAnnotation = annotation;
			}
			aspect.aroundJoinPoint(proceedingJoinPoint, (MethodPermissions) annotation);
		} catch (Throwable throwable) {
			// Any throwable is rethrown as it is, not wrapped; the unchecked generic cast in
			// rethrow lets checked types pass without a throws clause.
			throw rethrow(throwable);
		}
	}

	// 下载
	public final void downloadApp(AppEntity appEntity) {
		// start returns -1 on failure, which shows a toast; any other id is ignored here.
		long cacheId = this.cacheHelper.start(this.getAttachActivity(), appEntity.getGame_name(), appEntity.getPackage_name(), appEntity.getGame_version(),
                appEntity.getUrl_addr(), appEntity.getApk_url(), appEntity.getShort_introduce(), appEntity.getGame_size(),appEntity.getGame_id());
		if(-1 == cacheId){
			toast("下载失败");
		}
	}

	// 安装或者打开程序
	public final void installOrOpenApp(String fileUri,String packageName,boolean flag){
		// True installs the APK file at fileUri; false opens the installed package.
		if(flag){
			Utils.installApk(getContext(),new File(fileUri));
		}else{
			Utils.jumpApp(getContext(),packageName);
		}
	}

	/**
	 *  根据下载任务刷新列表中对应的条目
	 */
	public final void updateTaskState(DownloadTask task){
		// Replaces every adapter row whose JSON str has the same package_name as the task's
		// entity, so one task can update several rows. When the task state is 1, the entity's md5
		// field is set to "201" before the row is replaced.
		if(null == task) return;
		List<DownloadEntity> datas = adapter.getData();
		if (datas == null || datas.size() == 0) return;
		DownloadEntity downTaskEntity =  task.getDownloadEntity();
		for (int i = 0; i < datas.size(); i++) {
			DownloadEntity entity = datas.get(i);
			String key = entity.getKey();
			JSONObject jsonObject1 = JSON.parseObject(downTaskEntity.getStr());
			JSONObject jsonObject2 = JSON.parseObject(entity.getStr());
			if(jsonObject1.getString("package_name").equals(jsonObject2.getString("package_name"))){
				if (task.getState() == 1)
					downTaskEntity.setMd5Code("201");
				downTaskEntity.getPercent();
				Logger.d("下载进度：  " + downTaskEntity.getCurrentProgress() + "%");
				adapter.setItem(i,downTaskEntity);
			}
		}
	}


	@Override
	public void onWait(DownloadTask task) {
		updateTaskState(task);
	}

	@Override
	public void onPre(DownloadTask task) {
		updateTaskState(task);
	}

	@Override
	public void taskStart(DownloadTask task) {
		updateTaskState(task);
	}

	@Override
	public void running(DownloadTask task) {
		updateTaskState(task);
	}

	@Override
	public void taskResume(DownloadTask task) {
		updateTaskState(task);
	}

	@Override
	public void taskStop(DownloadTask task) {
		updateTaskState(task);
	}

	@Override
	public void taskCancel(DownloadTask task) {
		updateTaskState(task);
	}

	@Override
	public void taskFail(DownloadTask task, Exception e) {
		updateTaskState(task);
	}

	@Override
	public void taskComplete(DownloadTask task) {
		updateTaskState(task);
	}

	static {
		Factory factory = new Factory("AppsClassifyFragment.java", AppsClassifyFragment.class);
		// Describes a method-execution join point for buttonClick taking DownloadEntity, int and
		// int with a void return; it is built once, when the class loads.
		joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("2", "buttonClick", "com.lormedex.ydn.ui.fragment.AppsClassifyFragment", "com.arialyy.aria.core.download.DownloadEntity:int:int", "downloadEntity:tag:pos", "", "void"), 131);
	}

	// 不声明受检异常地重新抛出
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
