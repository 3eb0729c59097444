// Part of the stand-in API server (see StandInServer): paging of the routes' lists, pages counted from 1.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class Pages {

    private Pages() {
    }

    /** Page num of size rows, in the shape SimplePageBean reads. */
    static JSONObject page(List<?> rows, int num, int size) {
        JSONObject page = new JSONObject(true);
        page.put("records", slice(rows, num, size));
        page.put("total", rows.size());
        page.put("size", size);
        page.put("current", num);
        page.put("pages", count(rows.size(), size));
        return page;
    }

    /** The rows of page num of size rows. */
    static JSONArray slice(List<?> rows, int num, int size) {
        JSONArray slice = new JSONArray();
        slice.addAll(rows.subList(Math.min(rows.size(), (num - 1) * size), Math.min(rows.size(), num * size)));
        return slice;
    }

    /** How many pages of size rows the rows fill. */
    static int count(int rows, int size) {
        return (rows + size - 1) / size;
    }
}
