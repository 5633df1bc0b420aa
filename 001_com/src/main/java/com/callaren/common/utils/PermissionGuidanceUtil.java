/*
 * Requests runtime permissions and keeps asking until all are granted or the player gives up,
 * which ends the game process. request asks through XXPermissions and calls the callback when
 * every permission is granted. A plain denial shows a retry dialog that calls request again. A
 * quick denial opens GuidanceDialogFragment, which sends the player to system settings. The
 * fragment rechecks the denied permissions each time it resumes and calls the callback once all
 * are granted.
 */
package com.callaren.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.callaren.sdk.callback.MrPermsCallback;
import com.callaren.sdk.dialog.MrAlertDialog;
import com.callaren.sdk.utils.MrAppUtil;
import com.callaren.sdk.utils.permissions.OnPermission;
import com.callaren.sdk.utils.permissions.Permission;
import com.callaren.sdk.utils.permissions.XXPermissions;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PermissionGuidanceUtil {


  public static void request(final Activity act, final String[] perms, final MrPermsCallback mrPermsCallback) {

    XXPermissions.with(act)
        .permission(perms)
        .request(new OnPermission() {
          @Override
          public void hasPermission(List<String> granted, boolean all) {
            // A partial grant leaves the callback uncalled.
            if (all) {
              //权限全部授予
              mrPermsCallback.onPermissions();
            }
          }

          @Override
          public void noPermission(List<String> denied, boolean quick) {

            if (quick) {
              //不再提示,进入设置界面
              GuidanceDialogFragment.showGotoSetting(act, denied, mrPermsCallback);
            } else {
              //被拒绝,提示重新申请
              MrAlertDialog mrd = new MrAlertDialog(act);
              mrd.setContent("游戏运行需要一些必要的权限，请给予授权");
              mrd.setTitle("权限申请");
              mrd.setConfirmButton("确认", (MrAlertDialog dialog) -> {
                dialog.dismiss();
                // Retries recursively with the same arrays and no limit, so the prompt returns
                // after every plain denial.
                PermissionGuidanceUtil.request(act, perms, mrPermsCallback);
              });
              mrd.setCancelButton("取消", (MrAlertDialog dialog) -> {
                dialog.dismiss();
                // Declining the retry is fatal: the game process exits.
                MrAppUtil.exitGameProcess(act);
              });
              mrd.show();

            }
          }
        });
  }


  public static class GuidanceDialogFragment extends DialogFragment {

    /**
     * These statics carry the data into the fragment, so showGotoSetting must set them before the
     * fragment is created. A later call overwrites them for any fragment still showing.
     */
    private static List<String> mFailList;
    private static MrPermsCallback mrPermsCallback;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

      String permNames = getFailedName();
      MrAlertDialog mrd = new MrAlertDialog(getActivity());
      mrd.setContent(permNames + "权限被拒绝，请前往设置－>权限管理，设置允许后才能正常运行游戏");
      mrd.setTitle("权限申请");
      mrd.setConfirmButton("去设置", (MrAlertDialog dialog) -> {
        // Confirm does not dismiss, so the dialog stays up while the player is in settings.
        // onResume closes it once the permissions are granted.
        XXPermissions.gotoPermissionSettings(GuidanceDialogFragment.this.getActivity());
      });
      mrd.setCancelButton("取消", (MrAlertDialog dialog) -> {
        dialog.dismiss();
        MrAppUtil.exitGameProcess(GuidanceDialogFragment.this.getActivity());
      });
      return mrd;
    }

    private String getFailedName() {
      Set<String> groupNames = new HashSet<>();
      //找出被拒权限所属的权限组
      for (String failPerm : mFailList) {
        for (Map.Entry<String, String[]> entry : Permission.permissionMap.entrySet()) {
          if (Arrays.asList(entry.getValue()).contains(failPerm)) {
            groupNames.add(entry.getKey());
            // The break keeps only the first matching group, so a permission listed in several
            // groups adds just the first one met in map iteration order. A permission in no group
            // adds nothing.
            break;
          }
        }
      }
      // Strips the brackets from the set's toString: groups A and B give "[A, B]", which becomes
      // "A, B". The order follows HashSet iteration, not the request order.
      return groupNames.toString().substring(1, groupNames.toString().length() - 1);
    }

    @Override
    public void onResume() {
      super.onResume();
      // With no callback there is nothing to report, so the permission check is skipped.
      if (mrPermsCallback == null) {
        return;
      }
      // checkSelfPermission exists only from API 23. Below that level this method never calls the
      // callback or dismisses the dialog.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        //判断权限
        for (String failPerm : mFailList) {
          // One permission that is still denied keeps the dialog open; the check runs again on the
          // next resume, such as returning from settings.
          if (getActivity().checkSelfPermission(failPerm) == PackageManager.PERMISSION_DENIED) {
            return;
          }
        }
        mrPermsCallback.onPermissions();
        dismiss();
      }
    }

    public static void showGotoSetting(Activity activity, List<String> failList,
        MrPermsCallback callback) {
      mFailList = failList;
      mrPermsCallback = callback;
      GuidanceDialogFragment fragment = new GuidanceDialogFragment();
      // Not cancelable, so back presses and outside taps cannot close it. Only its buttons, or
      // onResume after a full grant, end it.
      fragment.setCancelable(false);
      fragment.show(activity.getFragmentManager(), "showGotoSetting");
    }

  }
}
