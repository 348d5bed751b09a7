// Stand-in for a shrunk base data-source factory: each createDataSource() gives a new source of the factory's kind.
package E3;

import p0.DataSourceFactory;
import p0.DataSource;

public class BaseDataSourceFactory implements DataSourceFactory, DataSource {
    public final int kind;

    public BaseDataSourceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public DataSource createDataSource() {
        return new BaseDataSourceFactory(this.kind);
    }
}
