/*
 * Data holder for the news-list reply: BaseResponse supplies the shared fields and ResultObject
 * the list of items, each a News record of string fields. StartPageActivity uses only TitleImg
 * from each item.
 */
package com.vallalix.nationalpawnshop.http.response;

import com.cbscs.baselibrary.http.BaseResponse;
import com.cbscs.baselibrary.http.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class NewsRespones extends BaseResponse {
    /**
     * May be null if never set; StartPageActivity checks it with ListUtils.isEmpty before reading.
     */
    private List<News> ResultObject;

    public List<News> getResultObject() {
        return ResultObject;
    }

    public void setResultObject(List<News> ResultObject) {
        this.ResultObject = ResultObject;
    }

    /**
     * Non-static inner class, so each News needs an enclosing NewsRespones instance.
     */
    public class News {
        private String Spare2;
        private String PublisherDate;
        private String Id;
        private String Title;
        /**
         * A path relative to H5_ROOT_URL; StartPageActivity prefixes that root before loading the
         * image.
         */
        private String TitleImg;
        /**
         * The setter names its parameter anAbstract because abstract is a Java keyword.
         */
        private String Abstract;
        private String NewsType;

        public String getSpare2() {
            return Spare2;
        }

        public void setSpare2(String spare2) {
            Spare2 = spare2;
        }

        public String getPublisherDate() {
            return PublisherDate;
        }

        public void setPublisherDate(String publisherDate) {
            PublisherDate = publisherDate;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getTitleImg() {
            return TitleImg;
        }

        public void setTitleImg(String titleImg) {
            TitleImg = titleImg;
        }

        public String getAbstract() {
            return Abstract;
        }

        public void setAbstract(String anAbstract) {
            Abstract = anAbstract;
        }

        public String getNewsType() {
            return NewsType;
        }

        public void setNewsType(String newsType) {
            NewsType = newsType;
        }
    }

}
