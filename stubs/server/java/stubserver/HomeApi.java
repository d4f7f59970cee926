// Stand-in for the app's backend, which can't be had here: the paths of the home tab and the city picker.
//
//   places:  deliver/routeinfo/level4 A (point_alias: places below the districts, by name)
// themeinfo, searchlog, unreadmessage, upperagent, judgeinfo, afresh, visitlog and jmessage/reg1
// are answered by StubServer; the claim (user/claimseller/bind) by WaybillApi.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.str;

final class HomeApi {

    private HomeApi() {
    }

    static void routes(StubServer s) {
        // places below the districts (seed "level4": point_name, point_id, address_id, pcode = the
        // city the place belongs to, address_part1 = the address above it) whose name holds the term
        s.on("deliver/routeinfo/level4", StubServer.Need.ACCOUNT, r -> {
            String term = r.get("point_alias").trim();
            if (term.isEmpty()) {
                throw new Store.Refused(-8060, "请输入地名关键词");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> place : s.store.list("level4")) {
                if (str(place, "point_name").contains(term)) {
                    rows.add(place);
                }
            }
            return rows;
        });
    }
}
