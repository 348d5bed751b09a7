// Stand-in for a shrunk data-source factory interface.
package p0;

public interface DataSourceFactory {
    DataSource createDataSource();
}
