package top.a1024bytes.mockloc.settings.activity;

import app.prefs.AppInfoItem;
import app.prefs.AppScanMarker;
import app.prefs.HideAppLoadTask;
import app.prefs.LoadingDialog;
import app.prefs.PermissionGuard;
import app.prefs.ReflectHelper;
import app.prefs.StringHelper;
import app.prefs.SwitchAdapter;
import app.prefs.ToastUtils;
import app.prefs.XteaCipher;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

@AppScanMarker
public class HAAct extends TopNavBarAct implements SwitchAdapter.OnItemCheckedListener {

    public RecyclerView recyclerView;
    public SwitchAdapter adapter;
    public List itemList;
    public List selectedNames;
    public HideAppLoadTask loadTask;
    private LoadingDialog progressDialog;

    // Counters whose parity decides which branch runs; some branches trap on purpose.
    private static int guardCounter = 0;
    private static int lastGuardCounter = 1;

    private static char keyCharA = (char)0x12fb;
    private static char keyCharB = (char)0x8f16;
    private static char keyCharC = (char)0x834d;
    private static char keyCharD = (char)0xa9fd;

    public HAAct() {
        itemList = new ArrayList();
        selectedNames = new ArrayList();
    }

    @Override
    public String getSubtitle() {
        int next = guardCounter + 39;
        lastGuardCounter = next % 128;
        String subtitle;
        switch (next % 2 == 0 ? 71 : 92) {
            case 92:
                subtitle = getString(R.string.title_hide_apps);
                break;
            default:
                subtitle = getString(R.string.title_hide_apps);
                int trap = 36 / 0;
                break;
        }
        return subtitle;
    }

    @Override
    public String getNavTitle() {
        int next = lastGuardCounter + 35;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 12 / 0;
        }
        lastGuardCounter = (guardCounter + 67) % 128;
        return null;
    }

    @Override
    protected int getLayoutId() {
        int next = lastGuardCounter + 77;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 49 / 0;
        }
        guardCounter = (lastGuardCounter + 103) % 128;
        return R.layout.activity_hide_apps;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        guardCounter = (lastGuardCounter + 47) % 128;
        super.initViews(savedInstanceState);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lastGuardCounter = (guardCounter + 121) % 128;
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        Object target;
        try {
            target = ((Class) ReflectHelper.resolve(6,
                    (char) (getResources().getString(R.string.hint_credits).substring(0, 9).codePointAt(4) + 48339),
                    getResources().getString(R.string.hint_credits).substring(0, 9).length() + 45))
                    .getMethod("", (Class[]) null).invoke(null, (Object[]) null);
        } catch (Throwable t) {
            throw rethrowCause(t);
        }

        boolean is;
        try {
            is = ((Boolean) ((Class) ReflectHelper.resolve(6,
                    (char) (getResources().getString(R.string.hint_credits).substring(0, 9).length() + 48377),
                    getResources().getString(R.string.hint_credits).substring(0, 9).length() + 45))
                    .getMethod("", (Class[]) null).invoke(target, (Object[]) null)).booleanValue();
        } catch (Throwable t) {
            throw rethrowCause(t);
        }

        switch (!is ? 86 : 35) {
            case 35: {
                lastGuardCounter = (guardCounter + 27) % 128;

                boolean ready;
                try {
                    ready = ((Boolean) ((Class) ReflectHelper.resolve(6,
                            (char) (getResources().getString(R.string.hint_credits).substring(0, 9).length() - 9),
                            getResources().getString(R.string.hint_credits).substring(0, 9).length() + 15))
                            .getMethod("", (Class[]) null).invoke(null, (Object[]) null)).booleanValue();
                } catch (Throwable ignored) {
                    return;
                }

                if (!ready) {
                    try {
                        ToastUtils.show(decodeChars(new char[]{}).intern());
                        Object instance = ((Class) ReflectHelper.resolve(6,
                                (char) (getPackageName().length() + 48357),
                                getPackageName().length() + 25))
                                .getMethod("", (Class[]) null).invoke(null, (Object[]) null);
                        ((Boolean) ((Class) ReflectHelper.resolve(6,
                                (char) (getResources().getString(R.string.hint_credits).substring(0, 9).length() + 48377),
                                getResources().getString(R.string.hint_credits).substring(0, 9).codePointAt(4) + 7))
                                .getMethod("", (Class[]) null).invoke(instance, (Object[]) null)).booleanValue();
                    } catch (Throwable ignored) {
                        return;
                    }
                    guardCounter = (lastGuardCounter + 39) % 128;
                    int check = lastGuardCounter + 33;
                    guardCounter = check % 128;
                    if (check % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                }

                int next = guardCounter + 13;
                lastGuardCounter = next % 128;
                if (next % 2 == 0) {
                    int trap = 77 / 0;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        progressDialog = new LoadingDialog(context);
        progressDialog.show();
        HideAppLoadTask task = new HideAppLoadTask(this);
        lastGuardCounter = (guardCounter + 19) % 128;
        loadTask = task;
        loadTask.execute();
        int next = guardCounter + 119;
        lastGuardCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    public void updateItems(List items, List names) {
        lastGuardCounter = (guardCounter + 77) % 128;
        progressDialog.dismiss();
        itemList.clear();
        selectedNames.clear();
        guardCounter = (lastGuardCounter + 115) % 128;
        selectedNames.addAll(names);
        itemList.addAll(items);

        if (null == adapter) {
            SwitchAdapter created = new SwitchAdapter(context, itemList);
            int next = lastGuardCounter + 83;
            guardCounter = next % 128;
            adapter = created;
            adapter.setOnItemCheckedListener(this);
            if (next % 2 != 0) {
                ((Object) null).hashCode();
            }

            recyclerView.setAdapter(adapter);
            guardCounter = (lastGuardCounter + 33) % 128;
        } else {
            adapter.setItems(itemList);
            int next = lastGuardCounter + 57;
            guardCounter = next % 128;
            adapter.notifyDataSetChanged();
            if (next % 2 != 0) {
                ((Object) null).hashCode();
            }
        }
    }

    @Override
    protected void onDestroy() {
        int next = lastGuardCounter + 7;
        guardCounter = next % 128;
        boolean hasTask;
        if (next % 2 != 0) {
            progressDialog.dismiss();
            HideAppLoadTask task = loadTask;
            ((Object) null).hashCode();
            hasTask = task != null;
        } else {
            progressDialog.dismiss();
            hasTask = loadTask != null;
        }

        if (hasTask) {
            lastGuardCounter = (guardCounter + 113) % 128;
            if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                int check = guardCounter + 105;
                lastGuardCounter = check % 128;
                if (check % 2 == 0) {
                    loadTask.cancel(false);
                } else {
                    loadTask.cancel(true);
                }
            }
        }

        super.onDestroy();
        int after = lastGuardCounter + 9;
        guardCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 35 / 0;
        }
    }

    @Override
    public void onItemChecked(int position, boolean isChecked) {
        lastGuardCounter = (guardCounter + 109) % 128;

        boolean rooted = PermissionGuard.checkRootAccess((Activity) context);
        if (!rooted) {
            guardCounter = (lastGuardCounter + 123) % 128;
            return;
        }

        AppInfoItem item = (AppInfoItem) itemList.get(position);
        int next = guardCounter + 3;
        lastGuardCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        if (isChecked) {
            item.state = 1;
            String name = item.packageName;
            lastGuardCounter = (guardCounter + 97) % 128;
            selectedNames.add(name);
        } else {
            item.state = 0;
            String name = item.packageName;
            lastGuardCounter = (guardCounter + 65) % 128;
            selectedNames.remove(name);
            int check = guardCounter + 79;
            lastGuardCounter = check % 128;
            if (check % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        StringHelper.saveList(selectedNames);
        int after = lastGuardCounter + 55;
        guardCounter = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decrypts the chars pairwise; the first decoded char holds the string length.
    private static String decodeChars(char[] chars) {
        guardCounter = (lastGuardCounter + 65) % 128;
        char[] cs = new char[chars.length];
        int index = 0;
        char[] temp = new char[2];
        while (index < chars.length) {
            guardCounter = (lastGuardCounter + 35) % 128;
            temp[0] = chars[index];
            temp[1] = chars[index + 1];
            XteaCipher.decrypt(temp, keyCharD, keyCharC, keyCharA, keyCharB);
            cs[index] = temp[0];
            cs[index + 1] = temp[1];
            index = index + 2;
        }
        return new String(cs, 1, cs[0]);
    }

    // Rethrows the cause of a reflective call if present, otherwise the throwable itself.
    private static RuntimeException rethrowCause(Throwable thrown) {
        Throwable cause = thrown.getCause();
        return HAAct.<RuntimeException>sneakyThrow(cause != null ? cause : thrown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
