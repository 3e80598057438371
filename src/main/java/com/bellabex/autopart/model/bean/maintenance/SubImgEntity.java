/*
 * Models a response whose payload is a DataBean. A DataBean holds an image URL, a log string, a
 * PointBean with integer h and w, and a list of MapdataBean entries that each carry five strings.
 * All three nested types implement Parcelable, so a DataBean can be flattened into a Parcel
 * together with its point and its list, then rebuilt on the other side. Each type writes its
 * fields in a fixed order in writeToParcel and reads them back in the same order in its Parcel
 * constructor. Each also exposes a CREATOR, used both by the platform and by the nested reads.
 */
package com.bellabex.autopart.model.bean.maintenance;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 组图
 */
public class SubImgEntity extends HttpResponse<SubImgEntity.DataBean> {

    /**
     * Payload type of the response. The getters return the stored objects themselves, so changing
     * the list from getMapdata changes the one held here.
     */
    public static class DataBean implements Parcelable {

        private String lfc_log;
        private String imgurl;
        private PointBean point;
        private List<MapdataBean> mapdata;

        public DataBean() {
        }

        /**
         * Reads back in the order writeToParcel writes: the two strings, then the point, then the
         * list.
         */
        protected DataBean(Parcel in) {
            this.lfc_log = in.readString();
            this.imgurl = in.readString();
            // readParcelable uses PointBean's class loader to find its CREATOR, so the nested
            // point is rebuilt through PointBean's own Parcel constructor.
            this.point = in.readParcelable(PointBean.class.getClassLoader());
            // readList appends into the list it is given, so a fresh list is created first. That
            // list is then filled element by element using MapdataBean's class loader.
            this.mapdata = new ArrayList<MapdataBean>();
            in.readList(this.mapdata, MapdataBean.class.getClassLoader());
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getLfc_log() {
            return lfc_log;
        }

        public void setLfc_log(String lfc_log) {
            this.lfc_log = lfc_log;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public PointBean getPoint() {
            return point;
        }

        public void setPoint(PointBean point) {
            this.point = point;
        }

        public List<MapdataBean> getMapdata() {
            return mapdata;
        }

        public void setMapdata(List<MapdataBean> mapdata) {
            this.mapdata = mapdata;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.lfc_log);
            dest.writeString(this.imgurl);
            // The flags received here are passed on to the nested point, so it is written under
            // the same conditions as its parent.
            dest.writeParcelable(this.point, flags);
            // writeList stores the size and then each MapdataBean as a tagged value. The
            // constructor's readList unpacks these, which is why it needs MapdataBean's class
            // loader.
            dest.writeList(this.mapdata);
        }

        /**
         * Two integers, written as h then w. The Parcel constructor reads them in that same order,
         * so swapping either side would exchange the two values.
         */
        public static class PointBean implements Parcelable {

            private int h;
            private int w;

            public PointBean() {
            }

            protected PointBean(Parcel in) {
                this.h = in.readInt();
                this.w = in.readInt();
            }

            public static final Creator<PointBean> CREATOR = new Creator<PointBean>() {
                @Override
                public PointBean createFromParcel(Parcel source) {
                    return new PointBean(source);
                }

                @Override
                public PointBean[] newArray(int size) {
                    return new PointBean[size];
                }
            };

            public int getH() {
                return h;
            }

            public void setH(int h) {
                this.h = h;
            }

            public int getW() {
                return w;
            }

            public void setW(int w) {
                this.w = w;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.h);
                dest.writeInt(this.w);
            }
        }

        /**
         * Five string fields, written and read in the order minx, miny, maxx, maxy, num. The
         * values stay strings and are never parsed in this class.
         */
        public static class MapdataBean implements Parcelable {

            private String minx;
            private String miny;
            private String maxx;
            private String maxy;
            private String num;

            public MapdataBean() {
            }

            protected MapdataBean(Parcel in) {
                this.minx = in.readString();
                this.miny = in.readString();
                this.maxx = in.readString();
                this.maxy = in.readString();
                this.num = in.readString();
            }

            public static final Creator<MapdataBean> CREATOR = new Creator<MapdataBean>() {
                @Override
                public MapdataBean createFromParcel(Parcel source) {
                    return new MapdataBean(source);
                }

                @Override
                public MapdataBean[] newArray(int size) {
                    return new MapdataBean[size];
                }
            };

            public String getMinx() {
                return minx;
            }

            public void setMinx(String minx) {
                this.minx = minx;
            }

            public String getMiny() {
                return miny;
            }

            public void setMiny(String miny) {
                this.miny = miny;
            }

            public String getMaxx() {
                return maxx;
            }

            public void setMaxx(String maxx) {
                this.maxx = maxx;
            }

            public String getMaxy() {
                return maxy;
            }

            public void setMaxy(String maxy) {
                this.maxy = maxy;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.minx);
                dest.writeString(this.miny);
                dest.writeString(this.maxx);
                dest.writeString(this.maxy);
                dest.writeString(this.num);
            }
        }
    }
}
