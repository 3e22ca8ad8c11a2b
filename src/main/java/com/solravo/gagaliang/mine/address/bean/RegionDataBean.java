/*
 * Turns a JSON array of region records into three index-aligned lists: provinces, each province's
 * cities, and each city's districts. The string constructor calls analysisJSONData, which has Gson
 * parse the flat list and then files each record by its level and its sheng and di numbers. For
 * any i and j, provinces.get(i), citys.get(i) and districts.get(i) describe the same province, and
 * citys.get(i).get(j) matches districts.get(i).get(j).
 */
package com.solravo.gagaliang.mine.address.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegionDataBean {

    /**
     * Gson fills this from the wrapped array, but parsing reads it from a temporary bean, so it is
     * not set on an instance built from a string.
     */
    private List<RegionInfo> regionInfos;

    private List<RegionInfo> provinces;

    private List<List<RegionInfo>> citys;

    private List<List<List<RegionInfo>>> districts;


    public RegionDataBean(){

    }

    public RegionDataBean(String result){
        analysisJSONData(result);
    }

    /**
     * Each province must come before its cities, and each city before its districts, because a
     * record is placed by searching what was added before it. If result is not a JSON array, the
     * lists stay null. If a child comes before its parent, the exception is caught and printed and
     * the lists keep what was built up to that point.
     */
    private void analysisJSONData(String result) {
        try {
            Gson gson = new Gson();

            JSONArray array = new JSONArray(result);

            // Putting the array under the key regionInfos gives Gson an object whose field matches
            // this class, so fromJson can fill regionInfos.
            JSONObject allObject = new JSONObject();
            allObject.put("regionInfos",array);

            RegionDataBean resultDataBean = gson.fromJson(allObject.toString(),RegionDataBean.class);

            if (resultDataBean!=null){
                provinces = new ArrayList<>();
                citys = new ArrayList<>();
                districts = new ArrayList<>();

                List<RegionInfo> regionInfos = resultDataBean.getRegionInfos();

                // Example: (level 1, sheng 11), then (level 2, sheng 11, di 1), then (level 3,
                // sheng 11, di 1). Each gets sheng_index 0. The first adds provinces[0] and empty
                // citys[0] and districts[0]. The second adds citys[0][0] and an empty
                // districts[0][0]. The third finds di 1 at shi_index 0 and lands in
                // districts[0][0].
                for (RegionInfo region : regionInfos){
                    // When no province matches, sheng_index ends equal to provinces.size(), which
                    // is the slot a level 1 record is about to take.
                    int sheng_index = 0, shi_index = 0;
                    Iterator<RegionInfo> regionInfoIterator = provinces.iterator();
                    while (regionInfoIterator.hasNext()) {
                        if (regionInfoIterator.next().getSheng() == region.getSheng()) {
                            break;
                        } else {
                            sheng_index++;
                        }
                    }

                    // Skips the city search for a province not yet added, which leaves shi_index
                    // at 0.
                    if (citys.size() > sheng_index) {
                        regionInfoIterator = citys.get(sheng_index).iterator();
                        while (regionInfoIterator.hasNext()) {
                            if (regionInfoIterator.next().getDi() == region.getDi()) {
                                break;
                            } else {
                                shi_index++;
                            }
                        }
                    }

                    if (region.getLevel() == 1){
                        provinces.add(region);
                        // Keeps citys and districts the same length as provinces.
                        citys.add(new ArrayList<>());
                        districts.add(new ArrayList<>());
                    } else if (region.getLevel() == 2){
                        citys.get(sheng_index).add(region);
                        // One empty district list per city keeps districts.get(i) as long as
                        // citys.get(i).
                        districts.get(sheng_index).add(new ArrayList<>());
                    } else if (region.getLevel() == 3){
                        // Records with any level other than 1, 2 or 3 match no branch and are
                        // dropped.
                        districts.get(sheng_index).get(shi_index).add(region);
                    }
                }
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    public List<RegionInfo> getRegionInfos() {
        return regionInfos;
    }

    public void setRegionInfos(List<RegionInfo> regionInfos) {
        this.regionInfos = regionInfos;
    }

    public List<RegionInfo> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<RegionInfo> provinces) {
        this.provinces = provinces;
    }

    public List<List<RegionInfo>> getCitys() {
        return citys;
    }

    public void setCitys(List<List<RegionInfo>> citys) {
        this.citys = citys;
    }

    public List<List<List<RegionInfo>>> getDistricts() {
        return districts;
    }

    public void setDistricts(List<List<List<RegionInfo>>> districts) {
        this.districts = districts;
    }

    public static class RegionInfo{
        private int code;
        private int sheng;
        private int di;
        private int xian;
        private String name;

        private int level;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getSheng() {
            return sheng;
        }

        public void setSheng(int sheng) {
            this.sheng = sheng;
        }

        public int getDi() {
            return di;
        }

        public void setDi(int di) {
            this.di = di;
        }

        public int getXian() {
            return xian;
        }

        public void setXian(int xian) {
            this.xian = xian;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
