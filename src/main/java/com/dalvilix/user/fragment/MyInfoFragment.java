/*
 * Shows the stored engineer profile on the my-info tab and routes taps. The profile row opens the
 * profile screen when a profile can be read, and login otherwise; the settings row opens settings.
 * The profile is read fresh from the app's private file at each view creation, each tap on the
 * profile row, and each login or logout broadcast. The view therefore follows whatever was last
 * written to that file.
 */
package com.dalvilix.user.fragment;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.basic.frame.bo.EngineerBo;
import com.dalvilix.user.R;
import com.dalvilix.user.activity.LoginActivity;
import com.dalvilix.user.activity.MyInfoActivity;
import com.dalvilix.user.activity.SetActivity;
import com.dalvilix.user.constant.IConstant;
import com.dalvilix.user.databinding.FragmentMyinfoBinding;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

/**
 * 我的 tab: the stored profile's name and head image, and the entries to the profile and settings.
 */
public class MyInfoFragment extends BaseFragment {

    /**
     * Key under which newInstance stores its argument in the fragment's arguments bundle.
     */
    private static final String ARG = "arg";

    private FragmentMyinfoBinding binding;

    public static MyInfoFragment newInstance(String arg) {
        MyInfoFragment fragment = new MyInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG, arg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_myinfo, container, false);
        binding.infoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the file at tap time, so a logout since the view was built sends the user
                // to login instead.
                startActivity(readUser() != null ? MyInfoActivity.creatIntent(getActivity())
                        : LoginActivity.creatIntent(getActivity()));
            }
        });
        binding.setRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SetActivity.creatIntent(getActivity()));
            }
        });
        // Fills the name and image before the view is first returned.
        showUser();
        return binding.getRoot();
    }

    /**
     * The profile LoginActivity stored, or null when none is (no file, or the null written on
     * logout).
     */
    private EngineerBo readUser() {
        // try-with-resources closes the file stream on every path, including a failed read.
        try (FileInputStream in = getActivity().openFileInput(IConstant.CURRENT_USER_IN_DISK)) {
            return (EngineerBo) new ObjectInputStream(in).readObject();
        } catch (Exception e) {
            // A missing file, a read error, or content that is not an EngineerBo all end here, so
            // callers only ever see a profile or null.
            return null;
        }
    }

    private void showUser() {
        EngineerBo user = readUser();
        if (user != null) {
            binding.nicknameTx.setText(user.getEngineerName());
            // A null or empty image string leaves the current image as it is.
            if (!TextUtils.isEmpty(user.getEngineerHeadImage())) {
                binding.headImg.setImageURI(Uri.parse(user.getEngineerHeadImage()));
            }
        } else {
            // Clears both the name and the image, so the previous profile does not stay on screen
            // after logout.
            binding.nicknameTx.setText("");
            // The cast picks the Uri overload of setImageURI for the null argument.
            binding.headImg.setImageURI((Uri) null);
        }
    }

    @Override
    protected void handler(Message msg) {
        // 3 login, 4 logout: show the profile now stored.
        if ((msg.what == 3 || msg.what == 4) && binding != null && getActivity() != null) {
            // The binding check matters because the receiver is registered in onCreate and can
            // fire before onCreateView.
            showUser();
        }
    }
}
