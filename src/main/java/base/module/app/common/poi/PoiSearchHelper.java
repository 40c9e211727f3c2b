/*
 * Declares the callback through which a chosen place is passed back as a PoiBean.
 */
package base.module.app.common.poi;

import com.zalbedor.gz2003.entity.PoiBean;

/**
 * POI search results are handed to the page that asked for them.
 */
public class PoiSearchHelper {

    public interface PoiEndCallback {
        void setPoiEnd(PoiBean poiBean);
    }
}
