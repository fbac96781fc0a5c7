package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-memory data of the stand-in backend server (see StubServer): loaded from seed.json, changed by
 * the requests, and read (or, for a payment, changed) by tests. Field names follow the seed file.
 */
public class State {
    public List<Worker> workers = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Form> forms = new ArrayList<>();
    public List<ChargeItem> chargeItems = new ArrayList<>();
    /** Account state and entries per userId. */
    public Map<String, Account> accounts = new HashMap<>();
    public List<Group> groups = new ArrayList<>();
    public List<Dealer> dealers = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    /** Newest first; new reports go to the front. */
    public List<Report> reports = new ArrayList<>();
    /** Seed images, name to base64; copied into files at load. */
    public Map<String, String> seedFiles = new HashMap<>();

    /** Issued at login: token to userId. */
    public Map<String, String> tokens = new HashMap<>();
    /** Portal sessions: JSESSIONID to dealer no. */
    public Map<String, String> sessions = new HashMap<>();
    /** Verification codes sent: phone to code. */
    public Map<String, String> codes = new HashMap<>();
    /** Phones whose code was checked and that may now set a password (once). */
    public Set<String> verified = new HashSet<>();
    /** QR payments by outTradeNo. */
    public Map<String, Payment> payments = new LinkedHashMap<>();
    /** Stored files (seed images and uploads), served at /files/<name>. */
    public Map<String, byte[]> files = new HashMap<>();

    public static class Worker {
        public String userId, loginName, pwd, type, phone, userName, headUrl;
    }

    public static class Notice {
        public int ID;
        public String TITLE, CONTENT, UPDATETIME;
        public Set<String> readBy = new HashSet<>();
    }

    public static class Order {
        public String orderId, workerId, status, linkMan, phone, address, serviceTime, sendTime, acceptTime;
        public List<OrderProduct> products = new ArrayList<>();
        /** On-site visit (status 9 on); null before. */
        public Visit visit;
        /** Completion photos by projectId. */
        public Map<String, Visit> proImgs = new LinkedHashMap<>();
        /** Customer rating (status 7). */
        public Grade grade;
    }

    public static class OrderProduct {
        public String projectId, projectName, projectNum;
    }

    public static class Visit {
        public String createTime, address, x, y;
        public List<String> imgList = new ArrayList<>();
    }

    public static class Grade {
        public String type1, type2, type3;
    }

    /** A fee form; NOT_INSTALL and CONFIRM_STATE follow from the counts. */
    public static class Form {
        public String SALE_CODE, workerId, FORM_TYPE, CONTACTS, PHONE, ADDRESS, DEPART_NAME, DOOR_TIME,
                CREATE_DATE, SERVICE_TIME, TAGGING;
        public int SUM_INSTALL, CONFIRMED_INSTALL;
        public double surcharge;
        public List<FormItem> formItems = new ArrayList<>();

        public int notInstall() {
            return SUM_INSTALL - CONFIRMED_INSTALL;
        }

        public String confirmState() {
            return notInstall() == 0 ? "2" : CONFIRMED_INSTALL == 0 ? "0" : "1";
        }
    }

    /** One confirmation of a form; collectType null (no charge), "0" cash or "1" QR. */
    public static class FormItem {
        public String collectType, confirmTime;
        public int confirmCount;
        public double collectMoney;
        /** Lines with keys ID, TYPE, PRICE, ITEM_COUNT, ITEM_NAME, MONEY. */
        public List<Map<String, String>> formItemChildList = new ArrayList<>();
    }

    public static class ChargeItem {
        public String ID, ITEM_NAME, TYPE;
        public double PRICE;
    }

    /**
     * A pending QR payment of a fee form. The billing service is not rebuilt: nothing in the
     * server marks it paid; only test code sets paid. The next confirmReceipt poll then applies it.
     */
    public static class Payment {
        public String outTradeNo, saleCode, userId;
        public double money;
        public int count;
        public List<Map<String, String>> lines;
        public volatile boolean paid;
        public boolean applied;
    }

    public static class Account {
        public String amount, txSumAmount, txCounts, fCounts;
        public List<Entry> entries = new ArrayList<>();
    }

    /** An account entry; TYPE "add" is income, anything else a withdrawal. */
    public static class Entry {
        public String ORDERID, CREATETIME, MONEY, TYPE;
    }

    public static class Group {
        public String groupId, groupName, headPhoto;
        public List<String> members = new ArrayList<>();
    }

    /** A dealer of the portal; no is the login name of its type-2 worker. */
    public static class Dealer {
        public String no, jxsbm, jxsmc;
    }

    public static class Product {
        public String id, jxsbm, spmc, spbm, spflbm, spflmc, spxlmc;
    }

    public static class Report {
        public String sbdh, jxsbm, jxsmc, custName, phoneNum, bz, location, address;
        /** Report date, epoch milliseconds. */
        public long sbrq;
        public List<Line> items = new ArrayList<>();
    }

    public static class Line {
        public String id, sbdh, spmc, spbm, spflbm, spflmc, spxlmc;
        public int xl;
    }

    public Worker worker(String loginName) {
        for (Worker w : workers) {
            if (w.loginName.equals(loginName)) return w;
        }
        return null;
    }
}
