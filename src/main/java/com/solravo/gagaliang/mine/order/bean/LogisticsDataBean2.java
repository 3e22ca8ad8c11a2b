package com.solravo.gagaliang.mine.order.bean;

import com.solravo.gagaliang.net.BaseData;

import java.util.List;

/**
 * A parcel trace, built by OrderDao from the JSON text of kd/push/trace-imm. com is a
 * LogisticsCompanyType name; data lists the trace entries, latest first.
 */
public class LogisticsDataBean2 extends BaseData {

    private BussDataBean bussData;

    public BussDataBean getBussData() {
        return bussData;
    }

    public void setBussData(BussDataBean bussData) {
        this.bussData = bussData;
    }

    public static class BussDataBean {
        private String com;
        private List<DataBean> data;

        public String getCom() {
            return com;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String time;
            private String context;
            private String status;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
