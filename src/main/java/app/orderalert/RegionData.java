/*
 * Builds, once at class load, an ordered map from each region name to its district names, then
 * derives from it the region names and the flat option tokens that every region contributes.
 * findPairs turns a region's names into DistrictOption values on request.
 */
package app.orderalert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Korea's provinces and metropolitan cities (short names, as PlaceMatcher.normalizeName gives them)
 * with their si/gun/gu. Sejong has none, so it only has the whole-region option.
 */
public final class RegionData {
    public static final String ALL = "\uc804\uccb4";
    /**
     * Insertion order is kept, so regionNames, findPairs and both token collections follow the
     * order of the add calls; Java runs this initializer before the static block because it comes
     * first in the text.
     */
    private static final Map<String, List<String>> DISTRICTS = new LinkedHashMap<>();
    public static final Collection<String> regionNames;
    public static final List<String> defaultTokens;
    public static final Set<String> managedTokens;

    static {
        add("서울", "종로구 중구 용산구 성동구 광진구 동대문구 중랑구 성북구 강북구 도봉구 노원구 은평구 서대문구 마포구 양천구 강서구 구로구 금천구 영등포구 동작구 관악구 서초구 강남구 송파구 강동구");
        add("부산", "중구 서구 동구 영도구 부산진구 동래구 남구 북구 해운대구 사하구 금정구 강서구 연제구 수영구 사상구 기장군");
        add("대구", "중구 동구 서구 남구 북구 수성구 달서구 달성군 군위군");
        add("인천", "중구 동구 미추홀구 연수구 남동구 부평구 계양구 서구 강화군 옹진군");
        add("광주", "동구 서구 남구 북구 광산구");
        add("대전", "동구 중구 서구 유성구 대덕구");
        add("울산", "중구 남구 동구 북구 울주군");
        add("세종", "");
        add("경기", "수원시 성남시 의정부시 안양시 부천시 광명시 평택시 동두천시 안산시 고양시 과천시 구리시 남양주시 오산시 시흥시 군포시 의왕시 하남시 용인시 파주시 이천시 안성시 김포시 화성시 광주시 양주시 포천시 여주시 연천군 가평군 양평군");
        add("강원", "춘천시 원주시 강릉시 동해시 태백시 속초시 삼척시 홍천군 횡성군 영월군 평창군 정선군 철원군 화천군 양구군 인제군 고성군 양양군");
        add("충북", "청주시 충주시 제천시 보은군 옥천군 영동군 증평군 진천군 괴산군 음성군 단양군");
        add("충남", "천안시 공주시 보령시 아산시 서산시 논산시 계룡시 당진시 금산군 부여군 서천군 청양군 홍성군 예산군 태안군");
        add("전북", "전주시 군산시 익산시 정읍시 남원시 김제시 완주군 진안군 무주군 장수군 임실군 순창군 고창군 부안군");
        add("전남", "목포시 여수시 순천시 나주시 광양시 담양군 곡성군 구례군 고흥군 보성군 화순군 장흥군 강진군 해남군 영암군 무안군 함평군 영광군 장성군 완도군 진도군 신안군");
        add("경북", "포항시 경주시 김천시 안동시 구미시 영주시 영천시 상주시 문경시 경산시 의성군 청송군 영양군 영덕군 청도군 고령군 성주군 칠곡군 예천군 봉화군 울진군 울릉군");
        add("경남", "창원시 진주시 통영시 사천시 김해시 밀양시 거제시 양산시 의령군 함안군 창녕군 고성군 남해군 하동군 산청군 함양군 거창군 합천군");
        add("제주", "제주시 서귀포시");
        regionNames = Collections.unmodifiableSet(DISTRICTS.keySet());
        // Every region adds one token per option, the whole-region one included, so 세종 adds
        // exactly one; if two options share a token, defaultTokens keeps both and managedTokens
        // keeps only the first.
        List<String> tokens = new ArrayList<>();
        for (String region : regionNames) {
            for (DistrictOption option : findPairs(region)) {
                tokens.add(option.token);
            }
        }
        defaultTokens = Collections.unmodifiableList(tokens);
        managedTokens = Collections.unmodifiableSet(new LinkedHashSet<>(tokens));
    }

    private static void add(String region, String districts) {
        List<String> names = new ArrayList<>();
        names.add(ALL);
        // Splitting an empty string gives one empty name, which the isEmpty check drops; for
        // example 광주's five districts give six names, with ALL first.
        for (String name : districts.split(" ")) {
            if (!name.isEmpty()) names.add(name);
        }
        DISTRICTS.put(region, names);
    }

    /** The region's options, the whole region first; empty for an unknown region. */
    public static ArrayList<DistrictOption> findPairs(String region) {
        // A new list on every call, so callers can change it without touching DISTRICTS.
        ArrayList<DistrictOption> options = new ArrayList<>();
        List<String> names = DISTRICTS.get(region);
        if (names != null) {
            for (String name : names) options.add(new DistrictOption(region, name));
        }
        return options;
    }
}
