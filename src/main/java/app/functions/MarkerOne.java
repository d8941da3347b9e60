package app.functions;

public interface MarkerOne extends app.lambda.Function {
}
