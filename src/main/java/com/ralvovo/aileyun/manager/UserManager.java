package com.ralvovo.aileyun.manager;

import com.alibaba.fastjson.JSON;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.bean.UserBean;
import com.ralvovo.aileyun.storage.JDStorage;

/**
 * The logged-in user of the older screens. It is the current app's login (AccountHelper): resetUser
 * logs in or out there too, and the older fields are kept beside it in JDStorage.
 */
public class UserManager {

    private static final String KEY_USER = "KEY_USER";

    public boolean isLogin() {
        return getUserBean() != null;
    }

    /** The user, or null when no one is logged in. */
    public UserBean getUserBean() {
        com.ralvovo.ileyunlibrary.bean.UserBean current = AccountHelper.getUser();
        if (current == null || current.getId() == null || current.getId() <= 0) {
            return null;
        }
        UserBean user = JSON.parseObject(JDStorage.getInstance().getStringValue(KEY_USER, null), UserBean.class);
        if (user == null || !String.valueOf(current.getId()).equals(user.getId())) {
            user = new UserBean();
            user.setId(String.valueOf(current.getId()));
            user.setPhone(current.getMobileInfo());
            user.setHospitalId(current.getUnitId());
        }
        user.setToken(current.getToken());
        user.setRealName(current.getRealName());
        return user;
    }

    /** Logs the user in (or, with null, out). */
    public void resetUser(UserBean user) {
        if (user == null) {
            JDStorage.getInstance().storeStringValue(KEY_USER, null);
            AccountHelper.runWhenLoggedIn(null, new Runnable() {
                @Override
                public void run() {
                }
            });
            return;
        }
        JDStorage.getInstance().storeStringValue(KEY_USER, JSON.toJSONString(user));
        com.ralvovo.ileyunlibrary.bean.UserBean current = new com.ralvovo.ileyunlibrary.bean.UserBean();
        current.setId(Long.valueOf(user.getId()));
        current.setMobileInfo(user.getPhone());
        current.setToken(user.getToken());
        current.setUnitId(user.getHospitalId());
        AccountHelper.saveUser(current);
    }
}
