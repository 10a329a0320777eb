/*
 * Decides from an ID number and the clock whether a user may continue, and separately asks a
 * repository for the server's view of the same user. checkRealName takes a yyyyMMdd birthday from
 * the number, passes it to isAdult and stores the result through App.setAdult. For a minor it
 * opens a RealNameTips screen unless the hour is 20 and RealNameTips.isPlayableDay() allows the
 * day. queryRealName sends device headers through the shared repository and picks a tip screen
 * from the reply.
 */
package app.realname

import androidx.lifecycle.lifecycleScope
import app.usecase.RealNameRepository
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.interceptor.Common
import com.velvoto.jcxx.application.App
import com.velvoto.jcxx.business.realname.RealNameMinorTips
import com.velvoto.jcxx.business.realname.RealNameTips
import java.util.Calendar

object RealNameChecker {
    /**
     * Created on the first queryRealName call and then reused by every later call.
     */
    val repository: RealNameRepository by lazy {
        RealNameRepository()
    }

    fun checkRealName(idNumber: String, activity: NoBindActivity): Boolean {
        // 从身份证号中取出生日期（yyyyMMdd）
        val birthday = when (idNumber.length) {
            15 -> "19" + idNumber.substring(6, 12)
            18 -> idNumber.substring(6, 14)
            else -> ""
        }
        App.setAdult(isAdult(birthday))
        if (!App.isAdult()) {
            // 未成年人只在 20 时段且当天允许游戏时放行
            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) != 20) {
                activity.navigateFragment(RealNameTips::class.java.name, {
                    RealNameTips(tips = "\u4eb2\u7231\u7684\u73a9\u5bb6\uff1a\n\u7531\u4e8e\u60a8\u662f\u672a\u6210\u5e74\uff0c\u4ec5\u53ef\u5728\u5468\u4e94\u3001\u5468\u516d\u3001\u5468\u65e5\u548c\u6cd5\u5b9a\u8282\u5047\u65e5\u6bcf\u65e520\u65f6\u81f321\u65f6\u8fdb\u884c\u6e38\u620f\uff0c\u656c\u8bf7\u8c05\u89e3\uff01")
                })
                // true tells the caller a tip screen was opened; false is returned for adults and
                // for minors at hour 20 on a playable day.
                return true
            }
            if (!RealNameTips.isPlayableDay()) {
                activity.navigateFragment(RealNameTips::class.java.name, {
                    RealNameTips(tips = "\u4eb2\u7231\u7684\u73a9\u5bb6\uff1a\n\u7531\u4e8e\u60a8\u662f\u672a\u6210\u5e74\uff0c\u4ec5\u53ef\u5728\u5468\u4e94\u3001\u5468\u516d\u3001\u5468\u65e5\u548c\u6cd5\u5b9a\u8282\u5047\u65e5\u6bcf\u65e520\u65f6\u81f321\u65f6\u8fdb\u884c\u6e38\u620f\uff0c\u656c\u8bf7\u8c05\u89e3\uff01")
                })
                return true
            }
        }
        return false
    }

    fun isAdult(birthday: String): Boolean {
        var isAdult = false
        if (birthday.length == 8) {
            try {
                val birthYear = birthday.substring(0, 4).toInt()
                val birthMonth = birthday.substring(4, 6).toInt()
                val birthDay = birthday.substring(6).toInt()
                val birthCalendar = Calendar.getInstance().apply {
                    // Calendar 的月份从 0 开始
                    set(birthYear, birthMonth - 1, birthDay)
                }
                val adultCalendar = Calendar.getInstance().apply {
                    add(Calendar.YEAR, -18)
                }
                // Example: with today minus 18 years as the cutoff, a birthday on or before the
                // cutoff date counts as adult, and one a day later does not.
                isAdult = !adultCalendar.before(birthCalendar)
            } catch (e: Exception) {
                // Non-digit characters make toInt throw, so the result stays false.
                e.printStackTrace()
            }
        }
        return isAdult
    }

    fun showMinorTips(activity: NoBindActivity) {
        activity.navigateFragment(RealNameMinorTips::class.java.name, {
            RealNameMinorTips()
        })
    }

    fun queryRealName(activity: NoBindActivity) {
        repository.invoke(
            hashMapOf(
                "product" to "jcxx",
                "os" to Common.headers["os"],
                "oaid" to Common.headers["oaid"],
                "ocpcDeviceId" to Common.headers["deviceId"],
                "mac" to Common.headers["mac"],
                "channel" to Common.headers["channel"],
                "version" to Common.headers["appVersion"],
                "androidId" to Common.headers["androidId"]
            ),
            activity.lifecycleScope
        ) {
            // On failure RealNameErrorHandler handles the result. On success isShow is checked
            // first, and adultSymbol is compared with false, so a null value opens no screen.
            it.fold(RealNameErrorHandler(activity)) { realName ->
                if (realName.isShow) {
                    showMinorTips(activity)
                } else if (realName.adultSymbol == false) {
                    activity.navigateFragment(RealNameTips::class.java.name, {
                        RealNameTips(tips = "\u4eb2\u7231\u7684\u73a9\u5bb6\uff1a\n\u7531\u4e8e\u60a8\u662f\u672a\u6210\u5e74\uff0c\u4ec5\u53ef\u5728\u5468\u4e94\u3001\u5468\u516d\u3001\u5468\u65e5\u548c\u6cd5\u5b9a\u8282\u5047\u65e5\u6bcf\u65e520\u65f6\u81f321\u65f6\u8fdb\u884c\u6e38\u620f\uff0c\u656c\u8bf7\u8c05\u89e3\uff01")
                    })
                }
            }
        }
    }
}
