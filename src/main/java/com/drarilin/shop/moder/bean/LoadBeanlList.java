/*
 * Serializable two-part container. start and end each hold a Loads whose loads_list is the
 * LoadBean list, so callers read getStart().getLoads_list() and the same for the end.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Loading places of a company, split into those at the start and those at the end of its routes.
 */
public class LoadBeanlList implements Serializable {

    private Loads start;
    private Loads end;

    public Loads getStart() {
        return start;
    }

    public void setStart(Loads start) {
        this.start = start;
    }

    public Loads getEnd() {
        return end;
    }

    public void setEnd(Loads end) {
        this.end = end;
    }

    /**
     * The nested Loads mirrors one more JSON level. Either part, or its list, is null when absent
     * from the reply.
     */
    public static class Loads implements Serializable {

        private List<LoadBean> loads_list;

        public List<LoadBean> getLoads_list() {
            return loads_list;
        }
    }
}
